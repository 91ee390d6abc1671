/*
 * Reads and writes the picture and stream pull timeouts in one named preferences file through
 * SPUtils. Getters fall back to built-in defaults until a value has been saved.
 */
package com.melsanor.melsanor_live_sdk.config;

import com.blankj.utilcode.util.SPUtils;

public class SLConfig {

    private static final String STREAM_TIMEOUT = "pullStreamTimeout";
    private static final String PIC_TIMEOUT = "pullPictureTimeout";

    /**
     * Name of the preferences file shared by all four accessors.
     */
    private static final String SDK_SP = "sunland_sdk_sp";

    /**
     * Defaults are 60 * 1000 = 60000 for the stream and 30 * 1000 = 30000 for the picture.
     */
    private static final long DEFAULT_STREAM_TIMEOUT = 60 * 1000;
    private static final long DEFAULT_PIC_TIMEOUT = 30 * 1000;


    public static long getPullPictureTimeout() {
        return SPUtils.getInstance(SDK_SP).getLong(PIC_TIMEOUT, DEFAULT_PIC_TIMEOUT);
    }

    public static long getPullStreamTimeout() {
        return SPUtils.getInstance(SDK_SP).getLong(STREAM_TIMEOUT, DEFAULT_STREAM_TIMEOUT);
    }

    public static void savePullPictureTimeout(long pullPictureTimeout) {
        SPUtils.getInstance(SDK_SP).put(PIC_TIMEOUT, pullPictureTimeout);
    }

    public static void savePullStreamTimeout(long pullStreamTimeout) {
        SPUtils.getInstance(SDK_SP).put(STREAM_TIMEOUT, pullStreamTimeout);
    }
}
