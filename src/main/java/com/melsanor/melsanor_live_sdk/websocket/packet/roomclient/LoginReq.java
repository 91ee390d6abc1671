/*
 * Token-only login request. The token is set in the constructor and held in a public field.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class LoginReq {
    public LoginReq(String sToken) {
        this.sToken = sToken;
    }

    public String sToken;
}
