/*
 * Live-resume notice with a resume time and a remark. Its private fields have no setters, so they
 * are filled only by deserialization.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

// 直播继续
public class ContinueLive {
    private long lContinueTime; // 继续时间
    private String sMsg;        // 备注

    public long getlContinueTime() {
        return lContinueTime;
    }

    public String getsMsg() {
        return sMsg;
    }
}
