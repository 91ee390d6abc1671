/*
 * Live authentication request. The constructor sets method, token, channel code, login type and
 * device. invitation and liveId are optional setters that stay null and 0 if they are never
 * called. There are no getters, so only serialization reads the fields.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class LiveAuthReq {
    private int      method;
    private String   token;
    private String   channelCode;
    private String   loginType;
    private int      device;  // 登录设备，IOS: 1， android: 2， PC: 3
    private String   invitation;
    private long     liveId;

    public LiveAuthReq(int method, String token, String channelCode, String loginType, int device) {
        this.method = method;
        this.token = token;
        this.channelCode = channelCode;
        this.loginType = loginType;
        this.device = device;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }
}
