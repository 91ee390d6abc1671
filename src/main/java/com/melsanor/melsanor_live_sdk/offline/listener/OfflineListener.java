/*
 * Reports success, or failure with a message and an exception.
 */
package com.melsanor.melsanor_live_sdk.offline.listener;

/**
 * Description: 离线接口逻辑监听
 */

public interface OfflineListener {

    void success();

    void fail(String msg, Exception e);

}
