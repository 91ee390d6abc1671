/*
 * Room login request: the command goes to ImLiveBaseRequest, and data carries userToken,
 * terminalType and liveId.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseRequest;

public class ImLiveLoginReq extends ImLiveBaseRequest {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ImLiveLoginReq(int cmd, DataBean data) {
        super(cmd);
        this.data = data;
    }

    /**
     * Only the implicit no-argument constructor exists, so liveId and userToken are set afterwards
     * through setters. terminalType has no setter and stays 1.
     */
    public static class DataBean {
        private String userToken;
        private int terminalType = 1;  // 终端类型（1 android）
        private long liveId;           //直播的id,非userId

        public String getUserToken() {
            return userToken;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
