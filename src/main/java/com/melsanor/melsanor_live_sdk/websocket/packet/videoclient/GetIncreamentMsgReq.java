/*
 * Request body for fetching incremental messages. It carries the last sequence the client polled,
 * a chat filter interval in seconds, and a nested room id and token pair. The constructor builds
 * that pair from its last two arguments.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

/**
 * 录播            获取增量消息  请求 实体类
 *
 */
public class GetIncreamentMsgReq {

    /*
    * 客户端最新轮询到的序列号
    * */
    public long lSequence;

    /*
    * 	时间间隔秒数,目前只针对聊天做, 0:不随机过滤, >0:过滤规则内的聊天
    * */
    public int iInterval;

    public Token token;

    public GetIncreamentMsgReq(long lSequence,int iInterval, long roomId, String token) {
        this.lSequence = lSequence;
        this.iInterval = iInterval;
        // The room id and token are wrapped in a new nested Token, so they travel as one
        // sub-object rather than as top-level fields.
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
