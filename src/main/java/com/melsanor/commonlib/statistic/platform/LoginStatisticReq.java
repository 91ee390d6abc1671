/*
 * Request body posted to the login statistics endpoint: an integer event type plus an optional
 * string parameter, which the one-argument constructor leaves null.
 */
package com.melsanor.commonlib.statistic.platform;

public class LoginStatisticReq {
    public int type;
    public String param;
    public LoginStatisticReq(int type) {
        this.type = type;
    }

    public LoginStatisticReq(int type, String param) {
        this.type = type;
        this.param = param;
    }
}
