/*
 * Builds the logout request for the IM socket from the caller's cmd number and a data body
 * carrying the room's live id and the user's token.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseRequest;

/**
 * 登出封装
 */
public class ImLiveLogOutReq extends ImLiveBaseRequest {
    private DataBean data;

    public ImLiveLogOutReq(int cmd, DataBean data) {
        super(cmd);
        this.data = data;
    }

    public static class DataBean {
        private long liveId;
        private String userToken;

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
