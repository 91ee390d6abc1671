/*
 * Receives either a parsed AudioInfo or a failure message.
 */
package com.melsanor.melsanor_live_sdk.offline.listener;

import com.melsanor.melsanor_live_sdk.offline.entity.AudioInfo;

/**
 * 音频下载回调监听
 */

public interface AudioCallback {

    void onAudioCallback(AudioInfo audioInfo);

    void onAudioCallbackFailed(String msg);
}
