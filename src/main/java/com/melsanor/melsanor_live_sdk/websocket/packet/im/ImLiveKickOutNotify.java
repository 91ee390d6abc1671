package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

/**
 * Notice that the same user logged in to this room elsewhere (cmd 9).
 */
public class ImLiveKickOutNotify extends ImLiveBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long liveId;

        public long getLiveId() {
            return liveId;
        }
    }
}
