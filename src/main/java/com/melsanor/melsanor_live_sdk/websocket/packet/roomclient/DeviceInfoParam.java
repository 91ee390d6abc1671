package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.melsanor.melsanor_live_sdk.utils.blankjUtils.DeviceUtils;

import unnamed.JsonKey;

/**
 * The field values are read from the device when the object is created, not when it is serialized.
 */
public class DeviceInfoParam {
    @JsonKey("hardwareInfo")
    private String hardwareInfo = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
    @JsonKey("systemInfo")
    private String systemInfo = String.valueOf(DeviceUtils.getSDKVersionCode());
}
