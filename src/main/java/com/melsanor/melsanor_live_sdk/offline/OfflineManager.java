/*
 * Serves as the public entry point for offline downloads and playback setup. A single lazily
 * created instance forwards every download, observer, storage and audio call to the
 * OfflineDownloadCenter singleton, and the environment and host settings to LiveNetEnv. It keeps
 * no state of its own beyond that instance.
 */
package com.melsanor.melsanor_live_sdk.offline;

import android.content.Context;

import com.melsanor.melsanor_live_sdk.offline.listener.AudioCallback;
import com.melsanor.melsanor_live_sdk.offline.listener.DownLoadObserver;
import com.melsanor.melsanor_live_sdk.offline.listener.OfflineListener;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

public class OfflineManager {

    public static final String TAG = "OfflineManager";

    /**
     * volatile makes sure a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile OfflineManager instance;

    private OfflineManager() {

    }


    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static OfflineManager getInstance() {
        if (instance == null) {
            synchronized (OfflineManager.class) {
                if (instance == null) {
                    instance = new OfflineManager();
                }
            }
        }
        return instance;
    }


    /**
     * Observers are registered per liveId in the download center.
     */
    public void addDownLoadObserver(String liveId, DownLoadObserver downLoadObserver) {
        OfflineDownloadCenter.getInstance().addDownLoadObserver(liveId, downLoadObserver);
    }


    public void removeObserver(String liveId) {
        OfflineDownloadCenter.getInstance().removeObserver(liveId);
    }

    /**
     * Clears observers for every liveId at once, unlike removeObserver.
     */
    public void removeAllObserver() {
        OfflineDownloadCenter.getInstance().removeAllObserver();
    }

    /**
     * 暂停下载
     *
     * @param liveId
     */
    public void pauseDownload(String liveId) {
        OfflineDownloadCenter.getInstance().pauseDownload(liveId);
    }

    /**
     * 删除下载任务
     *
     * @param liveId
     * @return
     */
    public boolean deleteDownload(String liveId) {
        return OfflineDownloadCenter.getInstance().deleteDownload(liveId);
    }

    /**
     * 判断视频是否下载完成
     *
     * @param liveId
     * @return
     */
    public boolean isOfflineCompleted(String liveId) {
        return OfflineDownloadCenter.getInstance().isOfflineCompleted(liveId);
    }

    /**
     * 获取视频下载进度信息
     * @return
     */
    public DownloadInfoMode getDownLoadInfo(String liveId) {
        return OfflineDownloadCenter.getInstance().getDownLoadInfo(liveId);
    }

    /**
     * 获取视频下载状态
     *
     * @return
     */
    public int getDownloadState(String liveId) {
        return OfflineDownloadCenter.getInstance().getDownloadState(liveId);
    }

    /**
     * @param rootDirPath  设置直播sdk的工作目录,sd卡或者内存路径
     */
    public void setRootFolder(String rootDirPath) {
        OfflineDownloadCenter.getInstance().setRootFolder(rootDirPath);
    }

    /**
     * 设置下载的最大线程数
     * @param context
     * @param currentMaxCurrentDownloadCount  最大同时下载数
     */
    public void init(Context context, int currentMaxCurrentDownloadCount) {
        // Passes the context and the maximum number of simultaneous downloads to the download
        // center.
        OfflineDownloadCenter.getInstance().init(context, currentMaxCurrentDownloadCount);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Destroys the download center's resources; this manager instance itself is kept and can
        // still be used to forward calls.
        OfflineDownloadCenter.getInstance().destroy();
    }

    /**
     * 设置环境
     * @param env
     */
    public void setEnvironment(LiveNetEnv.Env env) {
        // Forwarded to a static call on LiveNetEnv rather than to the download center.
        LiveNetEnv.setEnvironment(env);
    }

    /**
     * 设置主机地址
     * @param liveHost 设置信令域名
     * @param chatHost 设置聊天域名
     * @param apiHost  设置API域名
     */
    public void setHost(String liveHost, String chatHost, String apiHost) {
        LiveNetEnv.setHost(liveHost, chatHost, apiHost);
    }

    /**
     * 下载视频
     *
     * @param liveId   直播id
     * @param userId    用户id
     * @param token
     * @param listener
     */
    public void startDownload(String liveId, String userId, String token, OfflineListener listener) {
        OfflineDownloadCenter.getInstance().startDownload(liveId, userId, token, listener);
    }

    /**
     * Overload that takes all platform parameters in one object instead of liveId, userId and
     * token.
     */
    public void startDownload(PlatformInitParam initParam, OfflineListener listener) {
        OfflineDownloadCenter.getInstance().startDownload(initParam, listener);
    }

    /**
     * 拉取音频信息
     * @param liveId
     * @param userId
     * @param token
     * @param listener
     */
    public void getAudioInfo(String liveId, String userId, String token, AudioCallback listener) {
        // Forwards to fetchAudioInfo; the result arrives through the callback instead of a return
        // value.
        OfflineDownloadCenter.getInstance().fetchAudioInfo(liveId, userId, token, listener);
    }

    /**
     * 拉取音频信息
     * @param initParam 自定义属性信息
     * @param listener
     */
    public void getAudioInfo(PlatformInitParam initParam, AudioCallback listener) {
        OfflineDownloadCenter.getInstance().fetchAudioInfo(initParam, listener);
    }

}
