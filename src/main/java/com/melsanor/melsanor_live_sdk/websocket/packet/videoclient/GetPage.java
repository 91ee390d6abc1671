/*
 * Request body for fetching the full message page. It holds a sequence number and a nested room id
 * and token pair that the constructor builds.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

/**
 * 录播            获取全量消息 请求 实体类
 */
public class GetPage {

    /*
    * 序列号，该值scene为live时小于0，为record时大于等于0。
    * 设为-1时加载最近N条图文消息，否则加载比此序列号更新的所有图文消息
    * */
    public long lSequence;

    public Token token;

    public GetPage(long lSequence, long roomId, String token) {
        this.lSequence = lSequence;
        // A sequence of -1 asks for the latest N messages; any other value asks for everything
        // newer than that sequence.
        this.token = new Token(roomId, token);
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


        public Token(long roomId, String token) {
            this.roomId = roomId;
            this.token = token;
        }
    }
}
