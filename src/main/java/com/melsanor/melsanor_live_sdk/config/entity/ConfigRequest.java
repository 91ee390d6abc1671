/*
 * Carries the platform type and version that are sent as the JSON body of the config request.
 */
package com.melsanor.melsanor_live_sdk.config.entity;

public class ConfigRequest {

    private String appType;
    private String version;


    public ConfigRequest(String appType, String version) {
        this.appType = appType;
        this.version = version;
    }
}
