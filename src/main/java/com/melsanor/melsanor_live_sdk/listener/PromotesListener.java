package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;

/**
 * Live pushes one Promote per update; playback delivers the whole array at once.
 */
public interface PromotesListener {

    /**
     * 直播-推广项更新通知
     * @param promote 推广内容
     * */
    void onLivePromotesNotify(Promote promote);

    /**
     * 回放-推广项更新通知
     * @param promotes 推广内容列表
     * */
    void onPlaybackPromotesNotify(Promote[] promotes);

}
