/*
 * Heartbeat response that adds the heartbeat data to the inherited error, with read access only.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.HeartBeat;

/**
 * 录播            心跳包返回 实体类
 *
 */
public class VideoHttpHeartbeatRes extends BaseVideoHttpRes {

    /**
     * 直播中心跳包数据
     */
    private HeartBeat heartbeat;

    /**
     * The field is spelled heartbeat but the getter is getHeartBeat, so anything mapping by name
     * must use the field spelling.
     */
    public HeartBeat getHeartBeat() {
        return heartbeat;
    }
}
