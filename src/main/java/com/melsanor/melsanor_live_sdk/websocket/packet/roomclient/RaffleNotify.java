/*
 * Raffle announcement seen by clients: name and sequence number. It has no constructor or setters,
 * so values arrive only by reflection.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * Description : 客户端能看到的抽奖信息类
 */

public class RaffleNotify {
    private String name;        // 抽奖名称
    private long lSequence;     // 序列号

    public String getName() {
        return name;
    }

    public long getlSequence() {
        return lSequence;
    }
}
