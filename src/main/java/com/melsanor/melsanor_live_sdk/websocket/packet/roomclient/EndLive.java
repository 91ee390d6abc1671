/*
 * Live-end notice carrying an end time and a remark, with public fields and accessor pairs.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

// 直播结束
public class EndLive {
    public long lEndTime;  // 结束时间
    public String sMsg;    // 备注

    public long getlEndTime() {
        return lEndTime;
    }

    public String getsMsg() {
        return sMsg;
    }

    public void setlEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public void setsMsg(String sMsg) {
        this.sMsg = sMsg;
    }
}
