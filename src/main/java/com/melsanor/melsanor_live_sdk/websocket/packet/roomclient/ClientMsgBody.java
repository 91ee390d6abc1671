/*
 * Typed message body that pairs an integer type with a string payload. The constructor needs both
 * values, and the setters let either be replaced later.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class ClientMsgBody {
    public int eType;	//	negoType
    public String  bytes;	//	negoTypeValue

    public ClientMsgBody(int eType, String bytes) {
        this.eType = eType;
        this.bytes = bytes;
    }

    public String getBytes() {
        return bytes;
    }

    public int geteType() {
        return eType;
    }

    public void setBytes(String bytes) {
        this.bytes = bytes;
    }

    public void seteType(int eType) {
        this.eType = eType;
    }
}
