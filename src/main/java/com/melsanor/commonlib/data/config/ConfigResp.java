/*
 * Config data holding a list of login pictures and the flag sh; ConfigRepository stores it whole
 * after a successful fetch.
 */
package com.melsanor.commonlib.data.config;

import java.util.List;

/**
 * Description : config
 */
public class ConfigResp {

    private List<String> loginPicList;

    private boolean sh;

    public List<String> getLoginPicList() {
        return loginPicList;
    }

    public boolean isSh() {
        return sh;
    }

    public void setLoginPicList(List<String> loginPicList) {
        this.loginPicList = loginPicList;
    }

    public void setSh(boolean sh) {
        this.sh = sh;
    }
}
