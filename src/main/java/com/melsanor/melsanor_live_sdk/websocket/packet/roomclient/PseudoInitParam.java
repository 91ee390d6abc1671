package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import unnamed.JsonField;

/**
 * Extra pseudo-live launch values, serialized as "offset" and "resource".
 */
public class PseudoInitParam {
    @JsonField("offset")
    private long offset;
    @JsonField("resource")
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
