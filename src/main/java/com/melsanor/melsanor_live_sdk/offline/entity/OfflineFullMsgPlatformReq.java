/*
 * Request body for fetching offline messages in platform login mode. The constructor copies the
 * login fields of a PlatformInitParam into Gson-serialized fields, and the class exposes nothing
 * else.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.DeviceInfoParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

import com.google.gson.annotations.SerializedName;

/**
 * 离线消息请求对象（平台登录模式）
 */
public class OfflineFullMsgPlatformReq {

    /**
     * The default of 1 is always overwritten by the constructor with the param's terminal type.
     */
    @SerializedName("terminalType")
    private int             terminalType    = 1;

    /**
     * The constructor never sets this field, so it is always sent as a freshly built
     * DeviceInfoParam.
     */
    @SerializedName("deviceInfo")
    private DeviceInfoParam deviceInfo      = new DeviceInfoParam();

    /**
     * 签名
     */
    @SerializedName("sign")
    private String          sign;

    @SerializedName("partnerId")
    private int             partnerId;

    /**
     * The Java field is liveId but the JSON key is roomId, and the constructor fills it from
     * getLiveId.
     */
    @SerializedName("roomId")
    private long            liveId;

    /** 用户id */
    @SerializedName("userId")
    private String          userId;

    /** 用户姓名 */
    @SerializedName("userName")
    private String          userName;

    /** 用户角色 */
    @SerializedName("userRole")
    private int             userRole;

    /** 用户头像 */
    @SerializedName("userAvatar")
    private String          userAvatar;

    /** 时间戳 */
    @SerializedName("ts")
    private int             ts;

    public OfflineFullMsgPlatformReq(PlatformInitParam info) {
        terminalType = info.getTerminalType();
        sign = info.getSign();
        partnerId = info.getPartnerId();
        liveId = info.getLiveId();
        userId = info.getUserId();
        userName = info.getUserName();
        userRole = info.getUserRole();
        userAvatar = info.getUserAvatar();
        ts = info.getTs();
    }

}
