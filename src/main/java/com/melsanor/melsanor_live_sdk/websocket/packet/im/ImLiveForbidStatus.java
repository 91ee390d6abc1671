/*
 * Holds a mute notification for a single user: data names the room, the status value and the
 * forbiddenUserToken of the user it applies to.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

/**
 * 禁言
 * 单用户禁言
 */
public class ImLiveForbidStatus extends ImLiveBaseResponse {

    /**
     * liveId : 200001
     * status : 0
     * forbiddenUserToken : xxxxxxxxxxxxxxxxxxxxx
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * liveId and status can be set directly. forbiddenUserToken has only a getter and stays null
     * unless it is filled reflectively.
     */
    public static class DataBean {
        private long liveId;
        private int status;
        private String forbiddenUserToken;

        public String getForbiddenUserToken() {
            return forbiddenUserToken;
        }

        public long getLiveId() {
            return liveId;
        }

        public int getStatus() {
            return status;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
