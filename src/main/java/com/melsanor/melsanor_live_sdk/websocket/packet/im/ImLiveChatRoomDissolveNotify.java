package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

/**
 * Notice that the room's chat was closed (cmd 11).
 */
public class ImLiveChatRoomDissolveNotify extends ImLiveBaseResponse {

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
