package com.melsanor.melsanor_live_sdk.offline.entity;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.DeviceInfoParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

import unnamed.FieldKey;

/**
 * 获取离线视频对象（平台登录模式）
 */
public class OfflineGetMediaPlatformReq {

    /**
     * Never set by the constructor, so it is sent as 0 unless set elsewhere.
     */
    @FieldKey("mediaType")
    private int             mediaType;

    @FieldKey("deviceInfo")
    private DeviceInfoParam deviceInfo = new DeviceInfoParam();

    @FieldKey("login")
    private PlatformInitParam login;

    /**
     * The init param is kept by reference and serialized whole under "login", not copied field by
     * field.
     */
    public OfflineGetMediaPlatformReq(PlatformInitParam login) {
        this.login = login;
    }

}
