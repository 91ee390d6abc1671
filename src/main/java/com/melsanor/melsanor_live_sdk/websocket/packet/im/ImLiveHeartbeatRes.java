package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

/**
 * heartbeat response
 */
public class ImLiveHeartbeatRes extends ImLiveBaseResponse {

}
