/*
 * Extends the SDK presenter for playback with an IM record fetcher and the shared startPlayback
 * step. The Playback request methods and initChannel are empty here and are filled in by the
 * online and offline subclasses. doRelease releases the fetcher, so subclass overrides call super
 * first.
 */
package com.melsanor.melsanor_live_sdk.presenter;

import android.content.Context;

import com.melsanor.melsanor_live_sdk.ImMsgRecordFetcher;
import com.melsanor.melsanor_live_sdk.launch.LaunchResult;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

import java.lang.ref.WeakReference;

public class PlaybackPresenter extends BaseSdkPresenter implements Playback {

    /**
     * Created by subclasses once the IM id is known; null before then and again after release.
     */
    public ImMsgRecordFetcher mMsgRecordFetcher;

    public PlaybackPresenter() {
    }

    public PlaybackPresenter(WeakReference<Context> context, String domain, String appKey, String userId, boolean isSafety, OnAuthListener onAuthListener) {
        // Always passes false for isWss.
        super(context, domain, appKey, userId, isSafety, false, onAuthListener);
    }

    public PlaybackPresenter(WeakReference<Context> context, PlatformInitParam param) {
        super(context, param);
    }


    @Override
    public void initChannel(LaunchResult launchResult) {

    }

    @Override
    public void setImListener(ImListener imListener) {
        super.setImListener(imListener);
    }


    @Override
    public void setMediator(SdkPresenterContract mediator) {
        super.setMediator(mediator);
    }

    @Override
    public void fetchVideoImRecord(long startTimestamp, long endTimestamp) {

    }


    @Override
    public void getIncrementMsg(long frommsgid, int size) {

    }

    @Override
    public void getVideoPage(long pageId) {

    }


    /**
     * Courseware is initialised from the room page even when there are no urls. When urls exist,
     * one is chosen by the utility and sent to the mediator, so the mediator must be set before
     * this runs.
     */
    public void startPlayback(RoomInfo roomInfo, PlaybackUrlInfo[] urlInfos) {
        Page page = roomInfo.getPage();
        mediator.initCourseware(page);

        if (urlInfos == null || urlInfos.length == 0) {
            return;
        }

        PlaybackUrlInfo urlInfo = SunlandLiveUtil.getResponseUrlInfos(urlInfos);
        mediator.setPlaybackUrl(urlInfo);
    }


    @Override
    public void doRelease() {
        // Released and nulled, so a second release skips it.
        if (null != mMsgRecordFetcher) {
            mMsgRecordFetcher.release();
            mMsgRecordFetcher = null;
        }
    }

}
