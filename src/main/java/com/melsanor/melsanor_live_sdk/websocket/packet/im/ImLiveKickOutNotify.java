package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveRoomNotify;

/**
 * Notice that the same user logged in to this room elsewhere (cmd 9).
 */
public class ImLiveKickOutNotify extends ImLiveRoomNotify {
}
