package com.melsanor.melsanor_live_sdk.presenter;

/**
 * Requests for playback IM history, incremental messages and courseware pages.
 */
public interface Playback {

    /**
     * 获取直播以及回放的历史IM消息记录
     * @param startTimestamp 开始时间
     * @param endTimestamp 结束时间
     */
    void fetchVideoImRecord(long startTimestamp,long endTimestamp);

    /**
     * 获取增量消息
     */
    void getIncrementMsg(long frommsgid, int size);

    /**
     * 点击课件列表跳转时发送的请求
     */
    void getVideoPage(long pageId);


}
