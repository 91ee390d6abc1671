/*
 * Builds the JSON body for a short-video platform login by flattening two parameter objects into
 * one flat set of Gson-annotated fields. Everything is copied once in the constructor, and the
 * class has no setters or getters. Gson writes each field under the key in its SerializedName
 * annotation.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 登陆短视频平台
 */
public class ShortVideoPlatformLoginReq {

    /**
     * 创建短视频平台参数
     *
     * @param platformInitParam 平台初始化参数
     * @param shortVideoLoginParam 登陆参数
     */
    public ShortVideoPlatformLoginReq(PlatformInitParam platformInitParam, ShortVideoLoginParam shortVideoLoginParam) {
        // Field initializers run before this body, so the declared default of 1 for terminalType
        // is always overwritten here. Both arguments are dereferenced right away, so a null for
        // either throws NullPointerException.
        this.terminalType = platformInitParam.getTerminalType();
        this.sign = platformInitParam.getSign();
        this.partnerId = platformInitParam.getPartnerId();

        // liveId is serialized under the JSON key roomId, not liveId, because of its
        // SerializedName annotation.
        this.liveId = platformInitParam.getLiveId();
        this.userId = platformInitParam.getUserId();
        this.userName = platformInitParam.getUserName();
        this.userRole = platformInitParam.getUserRole();
        this.userAvatar = platformInitParam.getUserAvatar();
        this.ts = platformInitParam.getTs();

        // The video id, extra JSON, and start and end sequence come from the login parameter
        // object. The identity and signing fields above come from the platform init parameters.
        this.videoId = shortVideoLoginParam.getVideoId();
        this.extraJson = shortVideoLoginParam.getExtraJson();
        this.startSequence = shortVideoLoginParam.getStartSequence();
        this.endSequence = shortVideoLoginParam.getEndSequence();
    }

    /**
     * 终端类型
     */
    @SerializedName("terminalType")
    private int terminalType = 1;

    /**
     * 用户签名信息
     */
    @SerializedName("sign")
    private String sign;

    /**
     * 伙伴Id
     */
    @SerializedName("partnerId")
    private int partnerId;

    /**
     * 直播间ID
     */
    @SerializedName("roomId")
    private long liveId;

    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;

    /**
     * 用户昵称
     */
    @SerializedName("userName")
    private String userName;

    /**
     * 用户角色
     */
    @SerializedName("userRole")
    private int userRole;

    /**
     * 用户头像
     */
    @SerializedName("userAvatar")
    private String userAvatar;

    /**
     * 平台签名时间戳
     */
    @SerializedName("ts")
    private int ts;


    /**
     * 视频id
     */
    @SerializedName("videoId")
    private long videoId;

    /**
     * 额外信息
     */
    @SerializedName("extraJson")
    private String extraJson;

    /**
     * 起始位置
     */
    @SerializedName("startSequence")
    private long startSequence;

    /**
     * 终点位置
     */
    @SerializedName("endSequence")
    private long endSequence;
}
