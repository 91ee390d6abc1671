/*
 * Request body that nests the whole PlatformInitParam under login, next to a default
 * DeviceInfoParam.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.DeviceInfoParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

import com.google.gson.annotations.SerializedName;

/**
 * 获取离线视频对象（平台登录模式）
 */
public class OfflineGetMediaPlatformReq {

    /**
     * No constructor or setter assigns this field, so it serializes as 0.
     */
    @SerializedName("mediaType")
    private int             mediaType;

    @SerializedName("deviceInfo")
    private DeviceInfoParam deviceInfo = new DeviceInfoParam();

    @SerializedName("login")
    private PlatformInitParam login;

    public OfflineGetMediaPlatformReq(PlatformInitParam login) {
        this.login = login;
    }

}
