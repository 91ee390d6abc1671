/*
 * Raffle result broadcast with raffle name, sequence number and winners as an int array.
 * getWinners returns the stored array itself, not a copy.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class RaffleResultNotify {
    private int[] winners;      // 中奖的名单
    private long lSequence;
    private String name;        // 抽奖的名称

    public String getName() {
        return name;
    }

    public int[] getWinners() {
        return winners;
    }

    public long getlSequence() {
        return lSequence;
    }
}
