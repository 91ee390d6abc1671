package com.melsanor.melsanor_live_sdk.download;

/**
 * 下载监听
 */

public interface CallBack {

    /**
     * 开始连接回调
     */
    void onConnecting();

    /**
     * 连接成功回调
     *
     * @param length 长度
     * @param isAcceptRanges 支持断点续传
     */
    void onConnected(long length, boolean isAcceptRanges);

    /**
     * 下载中
     *
     * @param finished 已下载
     * @param length 总长度
     * @param progress 进度
     */
    void onProgress(long finished, long length, int progress);

    /**
     * 下载失败
     *
     * @param exception exception
     */
    void onFailed(DownloadException exception);

    /**
     * 取消下载回调
     */
    void onDownloadCanceled();

    /**
     * 暂停回调
     */
    void onDownloadPaused();

    /**
     * 开始下载
     */
    void onStarted();

    /**
     * 下载完成
     */
    void onCompleted();

}
