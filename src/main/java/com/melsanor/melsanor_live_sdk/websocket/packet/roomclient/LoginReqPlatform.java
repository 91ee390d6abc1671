package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import unnamed.JsonKey;

/**
 * Platform login. Each field is sent under its JsonKey, and liveId goes out as "roomId".
 */
public class LoginReqPlatform {
    @JsonKey("terminalType")
    private int terminalType = 1;

    @JsonKey("deviceInfo")
    private DeviceInfoParam deviceInfo = new DeviceInfoParam();

    @JsonKey("sign")
    private String sign;

    @JsonKey("partnerId")
    private int partnerId;

    @JsonKey("roomId")
    private long liveId;

    @JsonKey("userId")
    private String userId;

    @JsonKey("userName")
    private String userName;

    @JsonKey("userRole")
    private int userRole;

    @JsonKey("userAvatar")
    private String userAvatar;

    /**
     * Timestamp held in an int; seconds fit, but milliseconds would overflow it.
     */
    @JsonKey("ts")
    private int ts;

    /**
     * Copies every field except deviceInfo, which is built from the device when this object is
     * created.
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
