/*
 * Runs online playback. After the base launcher authenticates, it opens a playback channel and
 * logs in, in pseudo mode when a pseudo init param is set and with the business login params
 * otherwise. The channel's listener handles the login response: it creates the IM record fetcher,
 * reports timing, publishes room info and starts playback. The listener also relays errors, token
 * refreshes and pause requests. A token refresh relaunches the launcher and logs in again on the
 * existing channel instead of rebuilding it.
 */
package com.melsanor.melsanor_live_sdk.presenter;

import android.content.Context;

import com.melsanor.melsanor_live_sdk.ImMsgRecordFetcher;
import com.melsanor.melsanor_live_sdk.channel.PlaybackChannel;
import com.melsanor.melsanor_live_sdk.launch.LaunchResult;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.listener.PromotesListener;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PseudoInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.VideoLoginRes;

import java.lang.ref.WeakReference;

public class PlaybackOnlinePresenter extends PlaybackPresenter implements PromotesReceiver {
    /**
     * 房间状态：已结束
     */
    private static final int LIVE_STATUS_END = 2;

    private PlaybackChannel playbackChannel;
    private ShortVideoLoginParam shortVideoLoginParam;
    private PseudoInitParam pseudoInitParam;
    /**
     * Set just before a refresh relaunch and consumed by the next initPlaybackChannel, which then
     * keeps the current channel.
     */
    private boolean refreshTokenFlag;

    private PromotesListener promotesListener;


    /**
     * The parent constructor fixes isWss to false.
     */
    public PlaybackOnlinePresenter(WeakReference<Context> context, String domain, String appKey, String userId,
                                   boolean isSafety,
                                   OnAuthListener onAuthListener) {
        super(context, domain, appKey, userId, isSafety, onAuthListener);
    }

    public PlaybackOnlinePresenter(WeakReference<Context> context, PlatformInitParam param) {
        super(context, param);
    }

    /**
     * 制定鉴权服务器登陆到回放房间的业务参数
     *
     * @param shortVideoLoginParam   业务登陆参数
     */
    public void setShortVideoLoginParam(ShortVideoLoginParam shortVideoLoginParam) {
        this.shortVideoLoginParam = shortVideoLoginParam;
    }

    /**
     * When non-null, this takes precedence over shortVideoLoginParam at login.
     */
    public void setPseudoInitParam(PseudoInitParam pseudoInitParam) {
        this.pseudoInitParam = pseudoInitParam;
    }

    /**
     * Each callback reads the presenter's current mediator, listeners and launcher at the moment
     * it is invoked.
     */
    private PlaybackChannel.PlaybackListener mPlaybackListener = new PlaybackChannel.PlaybackListener() {
        @Override
        public boolean isPlaying() {
            return mediator != null && mediator.isPlaying();
        }

        @Override
        public void onPlaybackLoginRes(VideoLoginRes loginRes) {
            RoomInfo roomInfo = loginRes.getRoomInfo();
            // The room status is forced to ended before the room info is published, whatever the
            // response carried.
            roomInfo.setiStatus(LIVE_STATUS_END);
            PlaybackUrlInfo[] urlInfos = loginRes.getVideoPlayUrls();

            // Replaced on every login response, so a login after a token refresh gets a new
            // fetcher bound to the current imListener.
            mMsgRecordFetcher = new ImMsgRecordFetcher(imListener, roomInfo.getiImId());

            initReporterBasicInfo(roomInfo.getPage(), loginRes.getiUserId(), roomInfo.getiRoomId(), false);
            // Reports launch-to-login time. After a refresh, launchBeginTime is already zero,
            // because refreshVideoToken calls mLauncher.launch directly rather than launch(), so
            // no second report is made.
            reportLoginTime(SunlandLiveUtil.fetchPlayUrl(urlInfos));
            notifyRoomInfo(roomInfo, 0);

            // Room info is published even for an ended video, but courseware and the playback url
            // are only set up when it has not ended.
            if (!loginRes.isEnded()) {
                startPlayback(roomInfo, urlInfos);
            }

            Promote[] promotes = loginRes.getPromotes();
            // An empty promotes array or a missing listener skips the notification.
            if (promotes.length != 0 && promotesListener != null) {
                promotesListener.onPlaybackPromotesNotify(promotes);
            }
        }

        @Override
        public void onVideoError(final Error error) {
            // Posted to the main thread; the error listener is read when the task runs.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorListener != null) {
                        onErrorListener.onVideoError(error);
                    }
                }
            });
        }

        @Override
        public void refreshVideoToken() {
            // Without a launcher the refresh is ignored and the flag stays unset.
            if (mLauncher != null) {
                refreshTokenFlag = true;
                mLauncher.launch();
            }
        }

        @Override
        public void pauseIjkPlayer() {
            if (mediator != null) {
                mediator.pauseIjkPlayer();
            }
        }

    };


    @Override
    public void initChannel(LaunchResult launchResult) {
        initPlaybackChannel(launchResult);
    }

    /**
     * 初始化回放业务模块
     */
    public void initPlaybackChannel(LaunchResult launchResult) {
        // Read and cleared first, so one refresh affects only the next login.
        boolean isRefresh = refreshTokenFlag;
        refreshTokenFlag = false;
        if (!isRefresh) {
            // On a fresh launch any existing channel is released and replaced. On a refresh the
            // channel is kept, and if it was already released the method returns without logging
            // in.
            if (playbackChannel != null) {
                playbackChannel.release();
                playbackChannel = null;
            }
            playbackChannel = new PlaybackChannel(mPlaybackListener,
                    weakContext.get());
        }
        if (playbackChannel == null) {
            return;
        }
        // Pseudo mode is used whenever its param is set; otherwise the business params are passed
        // as they are, even if null.
        if (pseudoInitParam == null) {
            playbackChannel.login(launchResult, shortVideoLoginParam);
        } else {
            playbackChannel.loginWithPseudoMode(launchResult, pseudoInitParam);
        }
    }


    @Override
    public void fetchVideoImRecord(long startTimestamp, long endTimestamp) {
        if (mMsgRecordFetcher != null) {
            // Passes false for the flag argument, whereas the offline presenter passes true.
            mMsgRecordFetcher.startPullRecord(startTimestamp, endTimestamp, false);
        }
    }


    @Override
    public void getIncrementMsg(long frommsgid, int size) {
        // Requests made before the first launch success, or after release, are dropped.
        if (null != playbackChannel) {
            playbackChannel.getIncrementMsg(frommsgid, size);
        }
    }

    @Override
    public void getVideoPage(long pageId) {
        if (null != playbackChannel) {
            playbackChannel.getVideoPage(pageId);
        }
    }

    @Override
    public void cleanListener() {
        super.cleanListener();
        // Also clears the promotes listener, which the base class does not hold.
        promotesListener = null;
    }

    /**
     * 释放回放通道
     */
    @Override
    public void doRelease() {
        // Super releases the record fetcher before the channel is released and nulled.
        super.doRelease();
        if (null != playbackChannel) {
            playbackChannel.release();
            playbackChannel = null;
        }
    }

    @Override
    public void setPromotesListener(PromotesListener promotesListener) {
        this.promotesListener = promotesListener;
    }


}
