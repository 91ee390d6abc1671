/*
 * Live-start notice carrying a start time and a remark, with public fields and matching accessor
 * pairs.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

// 直播开始
public class BeginLive {
    public long lStartTime; // 开始时间
    public String  sMsg;       // 备注

    public long getlStartTime() {
        return lStartTime;
    }

    public String getsMsg() {
        return sMsg;
    }

    public void setlStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public void setsMsg(String sMsg) {
        this.sMsg = sMsg;
    }
}
