/*
 * Carries a single sequence number, readable only through its getter.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.cluster;

public class ClusterNty {
    private long lSequence;

    public long getlSequence() {
        return lSequence;
    }
}
