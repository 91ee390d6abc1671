/*
 * One viewer's raffle outcome: which raffle, by name and sequence, and whether this viewer won.
 * The constructor takes sequence, name and win flag in that order.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class RaffleResult {
    private boolean isWin;  // 是否中奖
    private String name;
    private long lSequence;

    public RaffleResult(long lSequence, String name, boolean isWin) {
        this.lSequence = lSequence;
        this.name = name;
        this.isWin = isWin;
    }


    public String getName() {
        return name;
    }

    public long getlSequence() {
        return lSequence;
    }

    public boolean isWin() {
        return isWin;
    }
}
