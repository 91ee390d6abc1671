/*
 * Holds the two timeouts parsed from the config response; a field the parser leaves unset stays 0,
 * which ConfigManager ignores.
 */
package com.melsanor.melsanor_live_sdk.config.entity;

public class ConfigResponse {

    private long pullPictureTimeout;
    private long pullStreamTimeout;


    public long getPullPictureTimeout() {
        return pullPictureTimeout;
    }

    public long getPullStreamTimeout() {
        return pullStreamTimeout;
    }
}
