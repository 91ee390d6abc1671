package com.melsanor.melsanor_live_sdk.offline.entity;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

import java.util.Map;

import unnamed.FieldKey;

/**
 * 完整视频Message
 */
public class VideoFullMessageEntity {

    @FieldKey("err")
    private Error                       err;

    @FieldKey("roomInfo")
    private RoomInfo                    roomInfo;

    @FieldKey("videoPlayUrls")
    private PlaybackUrlInfo[]           videoPlayUrls;

    /**
     * Maps a sequence number to the client messages recorded for it; the map or any array may be
     * null if absent in the response.
     */
    @FieldKey("sequenceMap")
    private Map<Long, ClientMsgBody[]> sequenceMap;

    public Error getErr() {
        return err;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Returns the map itself, so changes made by the caller affect this entity.
     */
    public Map<Long, ClientMsgBody[]> getSequenceMap() {
        return sequenceMap;
    }

    public PlaybackUrlInfo[] getVideoPlayUrls() {
        return videoPlayUrls;
    }
}
