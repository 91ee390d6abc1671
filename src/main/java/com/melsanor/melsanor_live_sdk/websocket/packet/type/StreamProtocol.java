/*
 * Integer codes for the three streaming protocols: RTMP, FLV and HLS.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.type;

public class StreamProtocol {

    public final static  int RTMP_PROTOCOL  = 1;

    public final static  int FLV_PROTOCOL  = 2;

    public final static  int HLS_PROTOCOL  = 3;

}
