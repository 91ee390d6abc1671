package com.melsanor.melsanor_live_sdk.websocket.packet.im.base;

/**
 * An IM notice about one room, its data holding only the room's live id.
 */
public class ImLiveRoomNotify extends ImLiveBaseResponse {

    /**
     * Subclasses share this data shape and add no fields of their own.
     */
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
