package com.melsanor.melsanor_live_sdk.listener;

/**
 * id生成器
 * */
public interface SequenceListener {

    /**
     * 当currentId 为 ClientConstant.DEF_PLAYBACK_ID时才回调回来
     * @param currentId  最新生成的id: 递增即可
     * */
    void onSequenceCallback(long currentId);
}
