package com.melsanor.melsanor_live_sdk.websocket.packet.im.base;

/**
 * Common header for IM requests: cmd names the request on the IM socket.
 */
public class ImLiveBaseRequest {
    /**
     * Sent with every request. Each subclass passes its own command up.
     */
    private int cmd;

    public ImLiveBaseRequest(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }
}
