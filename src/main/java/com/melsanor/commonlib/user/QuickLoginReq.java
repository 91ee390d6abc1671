/*
 * Request body that LoginSupport.startQuickLogin fills with the app version, system name, device
 * model and verification token before posting it through LoginApi.quickLogin.
 */
package com.melsanor.commonlib.user;

public class QuickLoginReq {

    private String clientVersion;
    private String clientSystem;
    private String clientModel;
    /**
     * Holds the content string from the SDK's successful result; no null or empty check is made
     * here.
     */
    private String loginToken;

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
