/*
 * Gson-mapped response holding an error object, an array of playback URL entries and room info.
 * Fields are filled only by deserialization and exposed through getters with no setters.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 离线视频Message
 */
public class MediaOfflineEntity {
    /**
     * Stays null when the JSON has no err key, because Gson leaves missing fields unset.
     */
    @SerializedName("err")
    private Error err;
    @SerializedName("mediaPlayUrls")
    private PlaybackUrlInfo[] mediaPlayUrls;
    @SerializedName("roomInfo")
    private RoomInfo roomInfo;

    public Error getErr() {
        return err;
    }

    public PlaybackUrlInfo[] getMediaPlayUrls() {
        return mediaPlayUrls;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }
}
