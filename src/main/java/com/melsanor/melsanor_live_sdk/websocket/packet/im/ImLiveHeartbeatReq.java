/*
 * Heartbeat request: the command passed in goes to ImLiveBaseRequest, and data carries the room's
 * liveId and the user's token.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseRequest;

/**
 * 心跳封装
 */
public class ImLiveHeartbeatReq extends ImLiveBaseRequest {
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * data : {"liveId":200001,"userToken":"xxxxxxxxxxxxxxxxxxxxx"}
     */

    private DataBean data;

    public ImLiveHeartbeatReq(int cmd, DataBean data) {
        super(cmd);
        this.data = data;
    }

    public static class DataBean {
        private long liveId;
        private String userToken;

        /**
         * Takes userToken first and liveId second, the reverse of the field order, so check
         * argument order at call sites.
         */
        public DataBean(String userToken, long liveId) {
            this.userToken = userToken;
            this.liveId = liveId;
        }

        public String getUserToken() {
            return userToken;
        }

        /**
         * liveId has a setter but no getter.
         */
        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
