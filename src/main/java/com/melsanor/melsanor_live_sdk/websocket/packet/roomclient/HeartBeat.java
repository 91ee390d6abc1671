/*
 * Heartbeat packet holding a timestamp and the room's user count, built with a staged builder.
 * builder() returns ILTimestamp, whose step returns IIUserCount, whose step returns IBuild. This
 * makes the compiler enforce the order timestamp, then count, then build, as in
 * HeartBeat.builder().withLTimestamp(t).withIUserCount(0).build().
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * DO: 发送心跳包
 */
public class HeartBeat {
    public long lTimestamp;
    public int iUserCount;     // 服务器返回的房间内用户数

    public static ILTimestamp builder(){
       return new Builder();
    }

    public int getiUserCount() {
        return iUserCount;
    }

    public long getlTimestamp() {
        return lTimestamp;
    }

    public void setiUserCount(int iUserCount) {
        this.iUserCount = iUserCount;
    }

    public void setlTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    /**
     * The constructor is private, so code outside the class gets instances through
     * Builder.build(), which copies both values.
     */
    private HeartBeat(Builder builder) {
        lTimestamp = builder.lTimestamp;
        iUserCount = builder.iUserCount;
    }

    /**
     * One Builder implements all three stage interfaces and returns itself from each step, so the
     * stages differ only in the static type the caller sees.
     */
    public static final class Builder implements IIUserCount, ILTimestamp,IBuild {
        private long lTimestamp;
        private int iUserCount;

        private Builder(){}

        @Override
        public IBuild withIUserCount(int iUserCount) {
            this.iUserCount = iUserCount;
            return this;
        }

        @Override
        public IIUserCount withLTimestamp(long val) {
            lTimestamp = val;
            return this;
        }
        @Override
        public HeartBeat build() {
            return new HeartBeat(this);
        }
    }

    public interface ILTimestamp{
        IIUserCount withLTimestamp(long val);
    }
    public interface IIUserCount{
        IBuild withIUserCount(int iIUserCount);
    }
    public interface IBuild{
        HeartBeat build();
    }



}
