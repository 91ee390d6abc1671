/*
 * Separates room errors for the video and live channels from player errors, which arrive with
 * ijkplayer's what and extra codes.
 */
package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface OnErrorListener {

    void onVideoError(Error error);

    void onLiveError(Error error);

    void onPlayError(IMediaPlayer mediaPlayer, int what, int extra);

}
