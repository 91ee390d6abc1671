/*
 * Integer codes for the three application kinds: web, WeChat mini program and app.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.type;

public class AppType {
    public static final int WEB = 1;
    public static final int WX_MINI_PROGRAM = 2;
    public static final int APP = 3;
}
