/*
 * Sits between the presenter and PptAndVideoManager, implementing both contracts so each side
 * calls the other through one object. Player and courseware calls are forwarded to pvManager, and
 * history and message fetches are forwarded to the Playback presenter. It holds only these two
 * references. LiveSdkInitializer builds it and hands it to both sides through setMediator.
 */
package com.melsanor.melsanor_live_sdk;

import com.melsanor.melsanor_live_sdk.presenter.BaseSdkPresenter;
import com.melsanor.melsanor_live_sdk.presenter.Playback;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;
import com.melsanor.melsanor_live_sdk.widget.PptTopLayer;

/**
 * 合并PptAndVideoContract和SdkPresenterContract，
 * 在presenter与PptAndVideoManager之间转发调用。
 */
public class SunlandSdkMediator implements PptAndVideoManager.PptAndVideoContract, BaseSdkPresenter.SdkPresenterContract {
    private PptAndVideoManager pvManager;
    /**
     * Only the two-argument constructor sets this; LiveSdkInitializer uses the one-argument form
     * for live presenters, so the methods forwarding to playback rely on a playback session.
     */
    private Playback playback;


    public SunlandSdkMediator(PptAndVideoManager pvManager) {
        this.pvManager = pvManager;
    }


    public SunlandSdkMediator(Playback playback, PptAndVideoManager pvManager) {
        this.playback = playback;
        this.pvManager = pvManager;
    }

    @Override
    public void fetchVideoImRecord(long startSequence, long endSequence) {
        // Forwarded unchanged to the playback presenter with the same sequence range.
        playback.fetchVideoImRecord(startSequence, endSequence);
    }

    @Override
    public void getIncrementMsg(long lsequence, int count) {
        playback.getIncrementMsg(lsequence, count);
    }

    @Override
    public long getLiveSequence() {
        // Answered by the player side, not by the presenter.
        return pvManager.getLiveSequence();
    }

    /**
     * 获取视频拉流器内部缓冲的时长
     *
     * @return long 缓冲时长
     */
    @Override
    public long getVideoCacheDuration() {
        return pvManager.getVideoCacheDuration();
    }

    @Override
    public void initCourseware(Page page) {
        pvManager.getPPTView().initCourseware(page, false);
    }

    @Override
    public boolean isPlaying() {
        return pvManager.isPlaying();
    }

    @Override
    public void markIsOffline() {
        pvManager.markIsOffline();
    }

    /**
     * 通知拉流器直播状态
     *
     * @param state
     */
    @Override
    public void onStateChanged(int state) {
        pvManager.onStateChanged(state);
    }

    @Override
    public void pauseIjkPlayer() {
        // The presenter's pause request is forwarded as pvManager.pause().
        pvManager.pause();
    }

    @Override
    public void popupPromote(Promote promote, String token, int delay) {
        pvManager.popupPromote(promote, token, delay);
    }

    @Override
    public void setLivePlayInfo(PlayUrlInfo playUrlInfo) {
        // Receiving live play info starts live playback at once.
        pvManager.startLivePlay(playUrlInfo);
    }

    @Override
    public void setPlaybackUrl(PlaybackUrlInfo playbackUrlInfo) {
        // Receiving playback URLs starts playback at once.
        pvManager.startPlayback(playbackUrlInfo);
    }

    /**
     * 显示或隐藏WS超时提示界面
     *
     * @param isShow
     * @param listener
     */
    @Override
    public void showWsTimeoutLayout(boolean isShow, PptTopLayer.Listener listener) {
        pvManager.showWsTimeoutLayout(isShow, listener);
    }

    @Override
    public void updateVideoSnapShoot(long ts) {
        // A snapshot update is forwarded as a page request for the given timestamp.
        playback.getVideoPage(ts);
    }
}
