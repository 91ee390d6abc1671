/*
 * Builds a platform login request by copying the fields of a PlatformInitParam when it is
 * constructed. The device description is not copied: a new one is captured from DeviceUtils for
 * each request.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.google.gson.annotations.SerializedName;

/**
 * Platform login. Each field is sent under its SerializedName, and liveId goes out as "roomId".
 */
public class LoginReqPlatform {
    @SerializedName("terminalType")
    private int terminalType = 1;

    @SerializedName("deviceInfo")
    private DeviceInfoParam deviceInfo = new DeviceInfoParam();

    @SerializedName("sign")
    private String sign;

    @SerializedName("partnerId")
    private int partnerId;

    @SerializedName("roomId")
    private long liveId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("userRole")
    private int userRole;

    @SerializedName("userAvatar")
    private String userAvatar;

    @SerializedName("ts")
    private int ts;

    /**
     * initParam must not be null. A null argument throws NullPointerException at the first getter
     * call, before any field is copied.
     */
    public LoginReqPlatform(PlatformInitParam initParam) {
        terminalType = initParam.getTerminalType();
        sign = initParam.getSign();
        partnerId = initParam.getPartnerId();
        liveId = initParam.getLiveId();
        userId = initParam.getUserId();
        userName = initParam.getUserName();
        userRole = initParam.getUserRole();
        userAvatar = initParam.getUserAvatar();
        ts = initParam.getTs();
    }
}
