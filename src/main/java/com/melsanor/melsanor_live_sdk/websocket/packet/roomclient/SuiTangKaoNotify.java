/*
 * Holds a paper id and a sequence number; the fields have no setters and can only be read through
 * the getters.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class SuiTangKaoNotify {

    private int iPaperId;
    private long lSequence;

    public int getiPaperId() {
        return iPaperId;
    }

    public long getlSequence() {
        return lSequence;
    }
}
