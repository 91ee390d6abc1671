/*
 * Request body holding only the firstBind flag, with an empty constructor and one that sets the
 * flag.
 */
package com.melsanor.commonlib.data.discover;

/**
 * Description : 发现，新用户绑定请求参数
 */

public class DiscoverReq {

    private boolean firstBind;

    public boolean isFirstBind() {
        return firstBind;
    }

    public void setFirstBind(boolean firstBind) {
        this.firstBind = firstBind;
    }

    public DiscoverReq() {

    }

    public DiscoverReq(boolean firstBind) {
        this.firstBind = firstBind;
    }
}
