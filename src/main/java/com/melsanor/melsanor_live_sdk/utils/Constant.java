/*
 * Holds process-wide mutable flags for video and slide errors, plus the action and extra keys used
 * for a network-change broadcast.
 */
package com.melsanor.melsanor_live_sdk.utils;

/**
 * Constant <br>
 * 广播的Action字符常量 <br>
 */
public class Constant {
    /**
     * 视频播放出现错误
     */
    public static boolean isVideoError = false;

    /**
     * PPT播放出现错误
     */
    public static boolean isPptError = false;

    public static final String NETWORK_CHANGE = "com.melsanor.melsanor_live_sdk.RECEIVED_NETWORK_CHANGE";
    public static final String NET_TYPE = "netType";
    public static final String NET_AVAILABLE = "available";
}
