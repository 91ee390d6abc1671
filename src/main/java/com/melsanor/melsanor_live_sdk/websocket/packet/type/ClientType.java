/*
 * Integer codes for the client device kind, with separate number ranges for mobile, desktop and
 * other clients.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.type;

public class ClientType {
    public final static int ANDROID = 1;
    public final static int ANDROID_PAD = 2;
    /**
     * The iPad code, 12, is declared before the iPhone code, 11.
     */
    public final static int IPAD = 12;
    public final static int IPHONE = 11;
    public final static int PC_WIN = 101;
    public final static int PC_MAC = 102;
    public final static int OTHERS = 1000;

}
