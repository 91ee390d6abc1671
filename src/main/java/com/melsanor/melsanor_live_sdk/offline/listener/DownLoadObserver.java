/*
 * Receives download state changes as DownloadInfoMode objects.
 */
package com.melsanor.melsanor_live_sdk.offline.listener;

import com.melsanor.melsanor_live_sdk.offline.DownloadInfoMode;

/**
 * Description: 下载过程监听
 */

public interface DownLoadObserver {

    void onDownLoadInfoChange(DownloadInfoMode downloadInfoMode);
}
