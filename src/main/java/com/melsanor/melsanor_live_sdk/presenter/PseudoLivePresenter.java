/*
 * Runs a live room whose video comes from the inherited playback channel. initChannel opens a live
 * WebSocket, and that socket's platform login reply supplies the room info. The room info is used
 * to report the room state, build a PseudoInitParam from the resource id and watch sequence, start
 * playback when the status is 2, and open an IM WebSocket for the room's IM id. Live-socket events
 * update the mediator's state directly and reach onLiveListener or onErrorListener through
 * runnables posted to mHandler, some of them delayed to line up with playback. IM-socket events
 * are forwarded the same way to imListener, and each channel is released before it is replaced and
 * again in doRelease.
 */
package com.melsanor.melsanor_live_sdk.presenter;

import android.content.Context;

import com.melsanor.melsanor_live_sdk.channel.ImWsChannel;
import com.melsanor.melsanor_live_sdk.channel.LiveWsChannel;
import com.melsanor.melsanor_live_sdk.launch.LaunchResult;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.report.SunlandLiveReporter;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveAnnouncement;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveKickOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveKickOutNotifyByTeacher;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ChangeCdnNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.LoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PromoteNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PseudoInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RaffleNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RaffleResultNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.cluster.ClusterNty;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionBeginNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionEndNotify;

import java.lang.ref.WeakReference;

@SuppressWarnings({"FieldCanBeLocal", "CanBeFinal"})
public class PseudoLivePresenter extends PlaybackOnlinePresenter {

    // Heartbeat interval handed to every ImWsChannel this presenter creates.
    private static final long IM_HEARTBEAT_INTERVAL = 20;

    // Null until initImChannel runs and again after releaseImChannel; both sendMsg overloads drop
    // messages while it is null.
    private ImWsChannel imWsChannel;
    // Created by initChannel with mLiveListener as its listener, whose platform login reply starts
    // the rest of the session.
    private LiveWsChannel liveWsChannel;

    // Read inside each posted runnable rather than when the event arrives, so clearing it through
    // cleanListener also silences callbacks already queued.
    private OnLiveListener onLiveListener;
    // Separate from the parameter given to the superclass constructor; it stays null until a
    // platform login reply passes through preparePseudoInitParam, and both preStartLive and
    // onBeginLive hand it to initPlaybackChannel.
    private PlatformInitParam platformInitParam;

    public PseudoLivePresenter(WeakReference<Context> contextWeakReference,
                        PlatformInitParam platformInitParam) {
        super(contextWeakReference, platformInitParam);
    }

    // Runs directly on whatever thread delivers the socket event, unlike the listener callbacks
    // that go through mHandler; it does nothing when the inherited mediator is null.
    private void notifyStateChange(int state) {
        if (mediator != null) {
            mediator.onStateChanged(state);
        }
    }

    // Returns null without notifying any state when the reply carries no room info, which makes
    // onPlatformLoginReply skip opening the IM channel.
    private RoomInfo preStartLive(LoginRes response, LaunchResult launchResult) {
        RoomInfo roomInfo = response.getRoomInfo();
        if (roomInfo == null) {
            return null;
        }

        int videoStatus = roomInfo.getiStatus();

        //通知外部当前直播间状态
        notifyStateChange(videoStatus);

        // The cast requires the launch result to be a PlatformInitParam; this call must come
        // before the status check because initPlaybackChannel reads the field it sets.
        preparePseudoInitParam((PlatformInitParam) launchResult, roomInfo);

        //状态为2时，可以开始初始化回放通道了
        if (videoStatus == 2) {
            // With any other status, playback waits for a later BeginLive packet, whose handler
            // starts it instead.
            initPlaybackChannel(this.platformInitParam);
        }

        return roomInfo;
    }

    // Keeps the launch parameters for later playback starts and passes the room's watch sequence
    // and resource id, in that order, to the inherited setPseudoInitParam.
    private void preparePseudoInitParam(PlatformInitParam platformInitParam, RoomInfo roomInfo) {
        long lResId = roomInfo.getiResourceId();
        long lSequence = roomInfo.getlWatchSequence();

        this.platformInitParam = platformInitParam;
        setPseudoInitParam(new PseudoInitParam(lSequence, lResId));
    }

    // Nulls the field after releasing, so a second call, or doRelease after a re-init, does not
    // release the same channel twice.
    private void releaseImChannel() {
        if (imWsChannel != null) {
            imWsChannel.release();
            imWsChannel = null;
        }
    }

    // Same pattern as releaseImChannel, applied to the live socket.
    private void releaseLiveChannel() {
        if (liveWsChannel != null) {
            liveWsChannel.release();
            liveWsChannel = null;
        }
    }

    // Clears the live listener on top of what the superclass clears; runnables already queued then
    // find it null and do nothing.
    @Override
    public void cleanListener() {
        super.cleanListener();
        onLiveListener = null;
    }

    // Closes both sockets before the superclass teardown runs.
    @Override
    public void doRelease() {
        releaseLiveChannel();
        releaseImChannel();
        super.doRelease();
    }

    // Opens only the live socket; the IM socket follows from onPlatformLoginReply once the room's
    // IM id is known. Any existing live channel is released first, so repeated calls keep a single
    // connection. The Context comes from a WeakReference and is passed on as null if it has been
    // collected.
    @Override
    public void initChannel(LaunchResult result) {
        //被司检这块要初始化两个通道,一条im通道,一条流通通道
        releaseLiveChannel();
        liveWsChannel = new LiveWsChannel(mLiveListener, weakContext.get(), result);
        liveWsChannel.connectLiveWs();
    }

    // Called from onPlatformLoginReply with the room's IM id, but public, so it can also be called
    // from outside; an existing IM channel is released first so only one IM socket stays open.
    public void initImChannel(LaunchResult result, long imId) {
        releaseImChannel();
        imWsChannel = new ImWsChannel(mImListener, weakContext.get(),
                LiveNetEnv.getImWsHost(), IM_HEARTBEAT_INTERVAL, result, imId);
        imWsChannel.connect();
    }

    // Silently drops the message when no IM channel exists, for example before the platform login
    // reply has arrived.
    public void sendMsg(String msg) {
        if (imWsChannel != null) {
            imWsChannel.sendMsg(msg);
        }
    }

    public void setOnLiveListener(OnLiveListener onLiveListener) {
        this.onLiveListener = onLiveListener;
    }

    // Same as sendMsg(String), but also passes a message type through to the channel.
    public void sendMsg(String msg, int type) {
        if (imWsChannel != null) {
            imWsChannel.sendMsg(msg, type);
        }
    }


    // Handles live-socket events. Events that change room state update the mediator at once and
    // then post listener callbacks to mHandler; handlers left empty ignore that packet.
    private LiveWsChannel.WSListener mLiveListener = new LiveWsChannel.WSListener() {
        // The plain login reply is ignored; session startup happens only in onPlatformLoginReply.
        @Override
        public void onLoginReply(final LoginRes response) {
        }

        // Startup chain: the reply's room info is processed first, and only then does the IM
        // socket open with that room's IM id. When the reply has no room info, nothing further
        // happens.
        @Override
        public void onPlatformLoginReply(LoginRes response, LaunchResult launchResult) {
            RoomInfo roomInfo = preStartLive(response, launchResult);
            if (roomInfo == null) {
                return;
            }
            initImChannel(launchResult, roomInfo.getiImId());
        }

        @Override
        public void onLoginTimeout() {

        }

        // Posted so the listener receives the socket state on mHandler's thread rather than on the
        // thread that reported it.
        @Override
        public void onStateChanged(final WebSocketClient.State state) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onLiveListener != null) {
                        onLiveListener.onVideoWebSocketStateChanged(state);
                    }
                }
            });
        }

        @Override
        public void onUserCountChange(final int userCount) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onLiveListener != null) {
                        onLiveListener.onUserCountChange(userCount);
                    }
                }
            });
        }

        @Override
        public void onPauseLive(PauseLive pauseLive) {
        }

        // State -1 reaches the mediator synchronously, before the error listener is notified
        // through mHandler. The listener is copied to a local so that the null check and the call
        // use the same reference.
        @Override
        public void onLiveError(final com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error error) {
            notifyStateChange(-1);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    OnErrorListener listener = onErrorListener;
                    if (listener != null) {
                        listener.onLiveError(error);
                    }
                }
            });
        }

        @Override
        public void onQuestionBegin(QuestionBeginNotify questionBegin) {
            //主播提问
        }

        @Override
        public void onQuestionEnd(QuestionEndNotify questionEnd) {
            //主播结束提问
        }

        @Override
        public void onRaffleBeginNotify(RaffleNotify raffleNotify) {
            //抽奖通知
        }

        @Override
        public void onRaffleResultNotify(RaffleResultNotify raffleResultNotify) {
            //抽奖结果通知
        }

        @Override
        public void onChangeCdnNotify(ChangeCdnNotify cdnNotify) {

        }

        // Publishes state 2, the same status that makes preStartLive start playback. The listener
        // is notified asynchronously, while playback starts synchronously with the stored platform
        // parameters.
        @Override
        public void onBeginLive(final BeginLive beginLive) {
            notifyStateChange(2);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onLiveListener != null) {
                        onLiveListener.onBeginLive(beginLive);
                    }
                }
            });
            initPlaybackChannel(platformInitParam);
        }

        @Override
        public void onContinueLive(ContinueLive continueLive) {
        }

        // The reporter flag is set even when the mediator is null, and in that case the listener
        // is never told the live ended. Otherwise, state 4 and onEndLive are held back by the
        // mediator's video cache duration; for example, a cache duration of 3000 delays both by
        // 3000 ms.
        @Override
        public void onEndLive(final EndLive endLive) {
            SunlandLiveReporter.isEndLive = true; //上报使用

            if (mediator == null) {
                return;
            }

            final long delay = mediator.getVideoCacheDuration();

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyStateChange(4);

                    if (onLiveListener != null) {
                        onLiveListener.onEndLive(endLive);
                    }
                }
            }, delay);
        }

        // Delays the notification by the gap between the packet's sequence and the mediator's
        // current live sequence, which postDelayed takes as milliseconds. For example, a packet
        // sequence of 50000 against a live sequence of 47000 waits 3000 ms. A packet at or behind
        // the current sequence yields a delay of zero or less. The notification is dropped when
        // the mediator is null.
        @Override
        public void onReceiveSuiTangKaoNotify(final SuiTangKaoNotify melsanorPushResponse) {
            if (mediator == null) {
                return;
            }

            final long delay = melsanorPushResponse.getlSequence() - mediator.getLiveSequence();

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (onLiveListener != null) {
                        onLiveListener.onReceiveSuiTangKaoNotify(melsanorPushResponse);
                    }
                }
            }, delay);
        }

        @Override
        public void onPromoteNotify(PromoteNotify promoteNotify) {

        }

        @Override
        public void onEnterClusterNty(ClusterNty response) {
        }

        @Override
        public void onLeaveClusterNty(ClusterNty response) {
        }

        @Override
        public void onVideoKickOutNotify(final int reason) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onLiveListener != null) {
                        onLiveListener.onVideoKickOutNotify(reason);
                    }
                }
            });
        }

    };

    // Forwards IM-socket events to the inherited imListener through mHandler, reading imListener
    // when each runnable runs. Payloads pass along unchanged, except that kick-outs are reduced to
    // a code and announcements are dropped.
    private ImWsChannel.WsListener mImListener = new ImWsChannel.WsListener() {
        // Codes sent to imListener.onImKickOutNotify in place of the kick-out packets, which are
        // not forwarded themselves.
        public static final int KICK_OUT_BY_REPEAT_LOGIN = 1;
        public static final int KICK_OUT_BY_TEACHER = 2;

        @Override
        public void onImStateChanged(final WebSocketClient.State state) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (onLiveListener != null) {
                        onLiveListener.onImWebSocketStateChanged(state);
                    }
                }
            });
        }

        @Override
        public void onImLoginSuccess(final ImLiveLoginRes.DataBean imLoginResponse) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onImLoginSuccess(imLoginResponse);
                    }
                }
            });

        }

        @Override
        public void onImLoginFailed(final int resultCode, final String errorMsg) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onImLoginFailed(resultCode, errorMsg);
                    }
                }
            });
        }

        @Override
        public void onSendMsgSuccess(final ImLiveSendMsgRes.DataBean data) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onSendMsgSuccess(data);
                    }
                }
            });

        }

        @Override
        public void onSendMsgFailed(final int result, final ImLiveSendMsgRes.DataBean data) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onSendMsgFailed(result, data);
                    }
                }
            });
        }

        @Override
        public void onReceiveMsgNotify(final ImLiveReceiveMsgNotify.DataBean msgNotify) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onReceiveMsgNotify(msgNotify);
                    }
                }
            });
        }

        @Override
        public void onUserBatchOffline(final int number) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onUserBatchOffline(number);
                    }
                }
            });
        }

        @Override
        public void onForbidStatusNotify(final ImLiveForbidStatus.DataBean forbidStatusNty, final boolean isAll) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onForbidStatusNotify(forbidStatusNty, isAll);
                    }
                }
            });
        }

        @Override
        public void onChatRoomDissolve() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onChatRoomDissolve();
                    }
                }
            });
        }

        @Override
        public void onImKickOutNotifyByRepeatLogin(ImLiveKickOutNotify.DataBean kickOutNotify) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onImKickOutNotify(KICK_OUT_BY_REPEAT_LOGIN);
                    }
                }
            });
        }

        @Override
        public void onImKickOutNotifyByTeacher(ImLiveKickOutNotifyByTeacher.DataBean kickOutNotifyByTeacher) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onImKickOutNotify(KICK_OUT_BY_TEACHER);
                    }
                }
            });
        }

        @Override
        public void onUserInOutNotify(final ImLiveUserInOutNotify.DataBean inOutNotifyData) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (imListener != null) {
                        imListener.onUserInOutNotify(inOutNotifyData);
                    }
                }
            });
        }

        @Override
        public void onAnnouncementNotify(ImLiveAnnouncement.DataBean dataBean) {

        }
    };

}
