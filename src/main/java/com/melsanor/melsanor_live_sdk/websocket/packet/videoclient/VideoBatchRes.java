/*
 * Incremental-message response that maps sequence numbers to arrays of message bodies, added to
 * the inherited error field.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;

import java.util.Map;

/**
 * 录播            增量消息 返回 实体类
 *
 */
public class VideoBatchRes extends BaseVideoHttpRes {

    /**
     * 序列号与增量消息的映射关系
     */
    public Map<Long, ClientMsgBody[]> sequenceMap;

    /**
     * Returns the same map object as the public field, so changes made through either one are
     * visible through the other.
     */
    public Map<Long, ClientMsgBody[]> getSequenceMap() {
        return sequenceMap;
    }
}
