/*
 * Receives room details as a single Room entity.
 */
package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.listener.entity.Room;

public interface OnReceiveRoomInfoListener {

    void onReceivedRoomInfo(Room room);
}
