package com.melsanor.user.repository;

/**
 * 登录请求参数
 */

public class LoginReq {
    /**
     * A primitive long, so it can never be null and defaults to 0 when no one calls setSeriesId.
     */
    private long seriesId;
    private String mobile;//手机号
    private String verificationCode;//验证码
    private String clientId;//唯一标识
    private String clientSystem;//手机系统
    private String clientModel;//手机型号
    private String clientVersion;//版本号
    private String openid;//微信登录标识

    public String getClientId() {
        return clientId;
    }

    public String getClientModel() {
        return clientModel;
    }

    public String getClientSystem() {
        return clientSystem;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenid() {
        return openid;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
