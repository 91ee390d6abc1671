/*
 * One pull-stream address for a live room, as listed in RoomInfo.streamPullUrls. It holds the URL
 * with its bitrate, CDN name and integer codes for URL type, CDN type and protocol. Fields are
 * public and read through getters.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class PlayUrlInfo {
    public int    iBitrate;
    public int    eUrlType;
    public int    eCdnType;
    public String sUrl;
    public String sCdnName;
    public int    eStreamProtocol;

    public int geteCdnType() {
        return eCdnType;
    }

    public int geteStreamProtocol() {
        return eStreamProtocol;
    }

    public int geteUrlType() {
        return eUrlType;
    }

    public int getiBitrate() {
        return iBitrate;
    }

    public String getsCdnName() {
        return sCdnName;
    }

    public String getsUrl() {
        return sUrl;
    }
}
