package com.melsanor.melsanor_live_sdk.offline.entity;

import unnamed.FieldKey;

/**
 * 离线完整消息请求对象
 */
public class OfflineFullMessageReq {

    /**
     * Keys in FieldKey are the wire names, so renaming the Java field is fine but changing the key
     * string breaks the request.
     */
    @FieldKey("sToken")
    private String          sToken;

    /**
     * Left at 0 by the one-argument constructor.
     */
    @FieldKey("mediaType")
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
