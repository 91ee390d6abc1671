/*
 * Heartbeat request body whose only content is a nested token holding the room id, the auth token
 * and a pausePlay integer.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

/**
 * 录播            心跳包 请求 实体类
 *
 */
public class VideoHttpHeartbeatReq {
    public Token token;

    public VideoHttpHeartbeatReq(long roomId, String token, int pausePlay) {
        // All three arguments go into the nested Token; the outer object has no fields of its own
        // besides it.
        this.token = new Token(roomId, token, pausePlay);
    }

    /**
     * Token
     */
    public static class Token {
        /**
         * roomId
         */
        public long roomId;
        /**
         * token
         */
        public String token;
        /**
         * pausePlay
         */
        public int pausePlay;


        public Token(long roomId, String token, int pausePlay) {
            this.roomId = roomId;
            this.token = token;
            this.pausePlay = pausePlay;
        }
    }
}
