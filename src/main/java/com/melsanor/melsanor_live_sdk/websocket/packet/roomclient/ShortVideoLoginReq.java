/*
 * Short-video login request, Gson-serialized. It pairs a token with the video id, sequence window
 * and extra JSON read from a ShortVideoLoginParam when built.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;

import com.google.gson.annotations.SerializedName;

public class ShortVideoLoginReq {

    @SerializedName("videoId")
    private long videoId;//视频ID
    @SerializedName("startSequence")
    private long startSequence;//可为空，从startSequence开始拉取消息
    @SerializedName("endSequence")
    private long endSequence;//可为空，拉取消息直到endSequence
    @SerializedName("extraJson")
    private String extraJson;//可为空，供调试使用的字段
    @SerializedName("sToken")
    private String sToken;

    /**
     * videoLoginParam must be non-null. Its values are copied once here, and there are no setters
     * to change them later.
     */
    public ShortVideoLoginReq(String sToken, ShortVideoLoginParam videoLoginParam) {
        this.sToken=sToken;
        this.videoId = videoLoginParam.getVideoId();
        this.extraJson = videoLoginParam.getExtraJson();
        this.startSequence = videoLoginParam.getStartSequence();
        this.endSequence = videoLoginParam.getEndSequence();
    }


}
