/*
 * Login parameters for recorded-video playback: a video id, an extra JSON string and a start and
 * end sequence. Every field is set once in the constructor and only read afterwards through
 * getters, so an instance cannot change after it is built.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

/**
 * 录播            登录 请求 实体类
 *
 */
public class ShortVideoLoginParam {

    /**
     * X选填	video_id表示与教学计划关联的录课文件id
     */
    private long videoId;

    /**
     * pc使用
     */
    private String extraJson;


    /**
     * 录课文件查看的开始时间
     */
    private long startSequence;

    /**
     * 录课文件查看的结束时间
     */
    private long endSequence;

    /**
     * Arguments are stored in order with no checks, so a null extraJson or an end below the start
     * is kept as given.
     */
    public ShortVideoLoginParam(long videoId, String extraJson, long startSequence, long endSequence) {
        this.videoId = videoId;
        this.extraJson = extraJson;
        this.startSequence = startSequence;
        this.endSequence = endSequence;
    }

    public long getEndSequence() {
        return endSequence;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public long getStartSequence() {
        return startSequence;
    }

    public long getVideoId() {
        return videoId;
    }
}
