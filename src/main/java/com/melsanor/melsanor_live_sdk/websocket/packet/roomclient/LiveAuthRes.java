/*
 * Live authentication reply carrying a status value rs, an address, a token, an expiry value and
 * an error text. All five fields have plain getters and setters.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class LiveAuthRes {
    private int rs;
    private String addr;
    private String token;
    private int expired;
    private String error;

    public String getAddr() {

        return addr;
    }

    public String getError() {
        return error;
    }

    public int getExpired() {
        return expired;
    }

    public int getRs() {
        return rs;
    }

    public String getToken() {
        return token;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public void setRs(int rs) {
        this.rs = rs;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
