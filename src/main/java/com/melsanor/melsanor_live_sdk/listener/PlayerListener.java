/*
 * Player playback events: preparation, first rendered frame, buffering start and end, video-type
 * changes and completion.
 */
package com.melsanor.melsanor_live_sdk.listener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface PlayerListener {

    void onPrepared(IMediaPlayer mp);

    void onVideoRenderingStart();

    void onVideoTypeChange(int videoType);

    void onVideoBufferingStart();

    void onVideoBufferingEnd();

    /**
     * 播放完成（回放播放结束）
     * */
    void onCompletion(IMediaPlayer mediaPlayer);
}
