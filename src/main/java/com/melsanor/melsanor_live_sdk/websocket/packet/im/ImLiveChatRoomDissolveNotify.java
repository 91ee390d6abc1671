package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveRoomNotify;

/**
 * Notice that the room's chat was closed (cmd 11).
 */
public class ImLiveChatRoomDissolveNotify extends ImLiveRoomNotify {
}
