package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveRoomNotify;

/**
 * Notice that the teacher put the user out of the room (cmd 19).
 */
public class ImLiveKickOutNotifyByTeacher extends ImLiveRoomNotify {
}
