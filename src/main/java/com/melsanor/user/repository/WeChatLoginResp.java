package com.melsanor.user.repository;

/**
 * 微信登录返回
 */

public class WeChatLoginResp {
    /**
     * An int flag rather than a boolean. hasPhoneNumber turns it into true only for the exact
     * value 1.
     */
    private int haveMobile;//是否存在手机号，1表示存在
    private LoginResp loginInfo;//登录信息
    private String openid;//微信标识
    private boolean firstBind;//是否首次绑定

    public int getHaveMobile() {
        return haveMobile;
    }

    public LoginResp getLoginInfo() {
        return loginInfo;
    }

    public String getOpenid() {
        return openid;
    }

    public boolean hasPhoneNumber() {
        // For example, 1 gives true, while 0 or any other value, such as 2, gives false.
        return haveMobile == 1;
    }

    public boolean isFirstBind() {
        return firstBind;
    }

    public void setFirstBind(boolean firstBind) {
        this.firstBind = firstBind;
    }

    public void setHaveMobile(int haveMobile) {
        this.haveMobile = haveMobile;
    }

    public void setLoginInfo(LoginResp loginInfo) {
        this.loginInfo = loginInfo;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public String toString() {
        // loginInfo is printed through its own toString, so null prints as "null".
        return "WeChatLoginResp{" +
                "haveMobile=" + haveMobile +
                ", loginInfo=" + loginInfo +
                ", openid='" + openid + '\'' +
                ", firstBind=" + firstBind +
                '}';
    }
}
