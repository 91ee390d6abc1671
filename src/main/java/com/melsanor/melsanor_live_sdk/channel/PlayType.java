package com.melsanor.melsanor_live_sdk.channel;

/**
 * 直播类型<br/>
 * 当前直播类型支持直播，录播，离线视频播放
 *
 */

public enum PlayType {

    /**
     * 直播
     */
    LIVE,

    /**
     * 录播
     */
    PLAYBACK,

    /**
     * 离线视频
     *
     */
    OFFLINE

}
