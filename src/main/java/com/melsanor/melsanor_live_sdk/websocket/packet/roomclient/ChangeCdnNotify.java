/*
 * Notice that carries a replacement array of stream pull URLs. The getter hands back the array
 * itself.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class ChangeCdnNotify {
    public PlayUrlInfo[] streamPullUrls;

    public PlayUrlInfo[] getStreamPullUrls() {
        return streamPullUrls;
    }
}
