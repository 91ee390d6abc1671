/*
 * Base of the recording-playback HTTP responses, holding only the error object that subclasses
 * inherit and expose through getErr.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;

/**
 * 录播           基础返回 实体类
 */
public class BaseVideoHttpRes {

    private Error err;

    public Error getErr() {
        return err;
    }
}
