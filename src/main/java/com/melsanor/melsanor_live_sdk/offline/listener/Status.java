package com.melsanor.melsanor_live_sdk.offline.listener;

/**
 * 下载过程中预定义的常量类
 */
public interface Status {

    /**
     * 无下载，初始状态
     */
    int STATUS_NOT_DOWNLOAD   = 0;

    /**
     * 正在连接中
     */
    int STATUS_CONNECTING     = 1;

    /**
     * 连接失败
     */
    int STATUS_CONNECT_ERROR  = 2;

    /**
     * 下载中
     */
    int STATUS_DOWNLOADING      = 4;

    /**
     * 暂停中
     */
    int STATUS_PAUSED = 8;

    /**
     * 下载错误
     */
    int STATUS_DOWNLOAD_ERROR = 16;

    /**
     * 下载完成
     */
    int STATUS_COMPLETE       = 32;

}
