package com.melsanor.melsanor_live_sdk.report;

/**
 * 上报日志类型
 */

public class ReportType {
    /* 视频卡顿1 */
    public static final int VIDEO_STUCK = 1;
    /* PPT卡顿2 */
    public static final int IMAGE_STUCK = 2;
    /* 视频播放错误3 */
    public static final int VIDEO_FAILED = 3;
    /* PPT加载错误7 */
    public static final int IMAGE_FAILED = 7;
    /* 登录时间8 */
    public static final int LOGIN_TIME = 8;
    /* 视频资源加载耗时9 */
    public static final int VIDEO_LOAD_TIME = 9;
    /* 登录超时16 */
    public static final int WS_LOGIN_TIMEOUT = 16;
}
