/*
 * Gson-mapped full playback response carrying an error, room info, video playback URLs and a map
 * of message-body arrays keyed by a Long. Fields are filled only by deserialization and exposed
 * through getters.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 完整视频Message
 */
public class VideoFullMessageEntity {

    @SerializedName("err")
    private Error                       err;

    @SerializedName("roomInfo")
    private RoomInfo                    roomInfo;

    @SerializedName("videoPlayUrls")
    private PlaybackUrlInfo[]           videoPlayUrls;

    /**
     * JSON object keys arrive as strings and Gson converts them to Long, so a non-numeric key
     * makes parsing fail.
     */
    @SerializedName("sequenceMap")
    private Map<Long, ClientMsgBody[]> sequenceMap;

    public Error getErr() {
        return err;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public Map<Long, ClientMsgBody[]> getSequenceMap() {
        return sequenceMap;
    }

    public PlaybackUrlInfo[] getVideoPlayUrls() {
        return videoPlayUrls;
    }
}
