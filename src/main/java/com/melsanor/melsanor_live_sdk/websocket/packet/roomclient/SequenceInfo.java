/*
 * One slice of a playback that must be joined, as listed in PlaybackUrlInfo.sequenceInfos.
 * lSequence orders slices, and the doubles iStart and iDuration place each slice.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class SequenceInfo {
    /** 可共享回放列表序列号，用于使用排序 */
    private long   lSequence;
    /** 可共享回放列表-开始时间 */
    private double iStart;
    /** 可共享回放列表-时长 */
    private double iDuration;

    public double getiDuration() {
        return iDuration;
    }

    public double getiStart() {
        return iStart;
    }

    public long getlSequence() {
        return lSequence;
    }
}
