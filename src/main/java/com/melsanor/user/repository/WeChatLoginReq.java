/*
 * A write-only login body: callers fill it through setters, and nothing here reads the fields
 * back.
 */
package com.melsanor.user.repository;

/**
 * Logs in with the code of a WeChat authorisation.
 */
public class WeChatLoginReq {

    /**
     * Any setter that is never called leaves its string null; seriesId stays 0.
     */
    private String code;
    private String clientId;
    private String clientVersion;
    private String clientSystem;
    private String clientModel;
    private long seriesId;

    public void setCode(String code) {
        this.code = code;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setClientSystem(String clientSystem) {
        this.clientSystem = clientSystem;
    }

    public void setClientModel(String clientModel) {
        this.clientModel = clientModel;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }
}
