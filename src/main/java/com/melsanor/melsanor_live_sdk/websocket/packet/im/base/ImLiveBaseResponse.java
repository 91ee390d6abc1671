/*
 * Common response header for IM packets, holding a command number and a result code; subclasses
 * add the payload.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im.base;

public class ImLiveBaseResponse {
    private int cmd;
    private int result;

    public int getCmd() {
        return cmd;
    }

    public int getResult() {
        return result;
    }
}
