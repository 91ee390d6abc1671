package com.melsanor.melsanor_live_sdk.offline.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 离线完整消息请求对象
 */
public class OfflineFullMessageReq {

    /**
     * Keys in SerializedName are the wire names, so renaming the Java field is fine but changing the key
     * string breaks the request.
     */
    @SerializedName("sToken")
    private String          sToken;

    /**
     * Left at 0 by the one-argument constructor.
     */
    @SerializedName("mediaType")
    private int             mediaType;

    public OfflineFullMessageReq() {
    }

    public OfflineFullMessageReq(String sToken) {
        this.sToken = sToken;
    }

    public OfflineFullMessageReq(String sToken, int mediaType) {
        this.sToken = sToken;
        this.mediaType = mediaType;
    }

}
