/*
 * Login response variant that adds an auth token string to every field of VideoLoginRes, readable
 * only through getToken.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

/**
 * 录播            直播 IM登陆成功后的返回数据部分
 *
 */
public class ThridPartyVideoLoginRes extends VideoLoginRes {
    // 鉴权Token
    private String token;

    public String getToken() {
        return token;
    }

}
