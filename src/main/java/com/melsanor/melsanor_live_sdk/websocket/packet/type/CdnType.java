/*
 * Integer codes for the CDN types, bracketed by lower and upper limit values.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.type;

public class CdnType {

    // cdn类型范围
    public final static  int CDN_TYPE_MIN = 0;
    /**
     * Real types lie strictly between CDN_TYPE_MIN and CDN_TYPE_MAX, so valid codes are 1 to 3.
     */
    public final static  int CDN_TX = 1;
    public final static  int CDN_AL = 2;
    public final static  int CDN_WS = 3;
    public final static  int CDN_TYPE_MAX = 4;

}
