/*
 * Offset and resource pair, serialized by Gson under the same names. PseudoLoginRequest copies
 * both into its login body at construction.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.google.gson.annotations.SerializedName;

public class PseudoInitParam {
    @SerializedName("offset")
    private long offset;
    @SerializedName("resource")
    private long resource;

    public PseudoInitParam(long offset, long resource) {
        this.offset = offset;
        this.resource = resource;
    }

    public long getOffset() {
        return offset;
    }

    public long getResource() {
        return resource;
    }
}
