/*
 * Live-pause notice with pause time, message and sequence number. With private fields, no
 * constructor and no setters, values arrive only through reflection, such as JSON deserialization.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * 直播暂停类
 */
public class PauseLive {
    private long lPauseTime;
    private String sMsg;
    private long lSequence;

    public long getlPauseTime() {
        return lPauseTime;
    }

    public long getlSequence() {
        return lSequence;
    }

    public String getsMsg() {
        return sMsg;
    }

}
