/*
 * Plays back a downloaded session with no network launch. The stored full message entity supplies
 * room info and play urls, and an offline data handler answers increment and page requests.
 * Calling setMediator is what starts playback and publishes room info. setImListener creates the
 * record fetcher, so record pulls do nothing until it has run. Both setters read offlineData,
 * which must be non-null.
 */
package com.melsanor.melsanor_live_sdk.presenter;

import com.melsanor.melsanor_live_sdk.ImMsgRecordFetcher;
import com.melsanor.melsanor_live_sdk.launch.LaunchResult;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.offline.OfflineDataHandler;
import com.melsanor.melsanor_live_sdk.offline.entity.VideoFullMessageEntity;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

public class PlaybackOfflinePresenter extends PlaybackPresenter {

    private VideoFullMessageEntity offlineData;


    /**
     * 离线数据处理类
     */
    private OfflineDataHandler offlineDataHandler;

    public PlaybackOfflinePresenter(VideoFullMessageEntity videoFullMessageEntity) {
        offlineData = videoFullMessageEntity;
        this.offlineDataHandler = new OfflineDataHandler(videoFullMessageEntity);
    }


    @Override
    public void fetchVideoImRecord(long startTimestamp, long endTimestamp) {
        if (mMsgRecordFetcher != null) {
            // Passes true for the flag argument; the online presenter passes false for the same
            // argument.
            mMsgRecordFetcher.startPullRecord(startTimestamp, endTimestamp, true);
        }
    }

    @Override
    public void getIncrementMsg(long frommsgid, int size) {
        if (offlineDataHandler != null) {
            offlineDataHandler.getIncrementMsg(frommsgid, size);
        }
    }

    @Override
    public void getVideoPage(long pageId) {
        if (offlineDataHandler != null) {
            offlineDataHandler.getVideoPage(pageId);
        }
    }

    @Override
    public void setImListener(ImListener imListener) {
        super.setImListener(imListener);
        // Rebuilt on every call, using the IM id from the stored room info.
        mMsgRecordFetcher = new ImMsgRecordFetcher(imListener, offlineData.getRoomInfo().getiImId());
    }


    /**
     * Left empty because the no-argument base constructor builds no launcher, so no launch success
     * ever arrives here.
     */
    @Override
    public void initChannel(LaunchResult launchResult) {

    }

    @Override
    public void setMediator(SdkPresenterContract mediator) {
        super.setMediator(mediator);
        RoomInfo roomInfo = offlineData.getRoomInfo();
        Page page = roomInfo.getPage();
        if (page != null) {
            // Marks the page as offline and stamps the room id as its live id before courseware is
            // initialised from it.
            page.setOffline(true);
            page.setLiveId(roomInfo.getiRoomId());
        }
        startPlayback(roomInfo, offlineData.getVideoPlayUrls());
        // Room info goes out 500 ms later on the main thread, after the playback url has been
        // handed to the mediator.
        notifyRoomInfo(roomInfo, 500);
        mediator.markIsOffline();
    }

    @Override
    public void doRelease() {
        super.doRelease();
        // Super releases the record fetcher. Dropping the handler turns later increment and page
        // requests into no-ops.
        offlineDataHandler = null;
    }
}
