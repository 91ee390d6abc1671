/*
 * Receives cluster enter and leave notices, each delivered with the ClusterNty packet that
 * announced it.
 */
package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.cluster.ClusterNty;

public interface OnClusterListener {

    /**
     * 进入集群的通知，加入集群或者断线重连后发送。
     */
    void onEnterClusterNty(ClusterNty clusterNty);

    /**
     * 离开集群的通知，退出房间或者断线一段时间后发送。
     */
    void onLeaveClusterNty(ClusterNty clusterNty);

}
