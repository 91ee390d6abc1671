/*
 * Reads an IM notice that carries a room's live id and the number of users who went offline
 * together; the class has only getters.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

/**
 * Notice that a number of users went offline at once (cmd 12).
 */
public class ImLiveUserBatchOffline extends ImLiveBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long liveId;

        private int number;

        public int getNumber() {
            return number;
        }

        public long getLiveId() {
            return liveId;
        }
    }
}
