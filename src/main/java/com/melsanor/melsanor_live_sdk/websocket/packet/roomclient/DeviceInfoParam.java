/*
 * Describes the device, filled when the object is constructed from DeviceUtils. It joins
 * manufacturer and model with a single space and holds the SDK version code as a string. It has no
 * accessors, so only serialization reads it.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.blankj.utilcode.util.DeviceUtils;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoParam {
    @SerializedName("hardwareInfo")
    private String hardwareInfo = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
    @SerializedName("systemInfo")
    private String systemInfo = String.valueOf(DeviceUtils.getSDKVersionCode());
}
