package com.melsanor.user.repository;

/**
 * 一键登陆请求体
 */

public class QuickLoginReq {
    private String clientModel;//手机型号
    private String clientSystem;//手机系统
    private String clientVersion;//版本号
    /**
     * The token that the loginTokenVerify endpoint checks. Without it the request has no
     * credential.
     */
    private String loginToken;//一键登录token

    public String getClientModel() {
        return clientModel;
    }

    public String getClientSystem() {
        return clientSystem;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setClientModel(String clientModel) {
        this.clientModel = clientModel;
    }

    public void setClientSystem(String clientSystem) {
        this.clientSystem = clientSystem;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }
}
