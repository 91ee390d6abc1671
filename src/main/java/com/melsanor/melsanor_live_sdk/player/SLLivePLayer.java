/*
 * Live-stream player built on IjkVideoView. It registers its own handler with the base view, loads
 * a stream URL and reports that URL's type through demandVideoCallback. It forwards the first
 * prepared event to the prepared listener only once.
 */
package com.melsanor.melsanor_live_sdk.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;

/**
 * Description: 直播视频播放器
 */

public class SLLivePLayer extends IjkVideoView {

    /**
     * Only what 0 is acted on here; other codes, including 1, are ignored, though release still
     * clears pending 1 messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler             callbackHandler         = new Handler() {
                                                            @Override
                                                            public void handleMessage(Message msg) {
                                                                switch (msg.what) {
                                                                case 0:
                                                                    onPlayerPreparedCallback();
                                                                    break;
                                                                default:
                                                                    break;
                                                                }
                                                            }
                                                        };
    public SLLivePLayer(Context context, int playerType, int playerTypeForLive) {
        // Passes true for the flag that the playback player sets to false, then installs the
        // handler so prepared events reach this class.
        super(context, playerType, true,playerTypeForLive);

        setCallBackHandler(callbackHandler);
    }

    @Override
    public void release(boolean cleartargetstate) {
        super.release(cleartargetstate);
        callbackHandler.removeMessages(0);
        callbackHandler.removeMessages(1);
    }

    /**
     * 播放直播流
     */
    public void setLivePlayUrlInfo(PlayUrlInfo url) {
        // A null URL is ignored, which leaves the current stream in place.
        if (url == null) return;
        setVideoPath(url.getsUrl());
        if (demandVideoCallback != null) {
            demandVideoCallback.onVideoTypeChange(url.geteUrlType());
        }
    }

    /**
     * 播放器第一次播放通知
     */
    private void onPlayerPreparedCallback() {
        // prepareFlag is inherited and is not reset here, so later prepare events on this view do
        // not reach the listener.
        if (prepareFlag) {
            return;
        }

        getOnPreparedListener().onPrepared(getMediaPlayer());
        prepareFlag = true;
    }
}
