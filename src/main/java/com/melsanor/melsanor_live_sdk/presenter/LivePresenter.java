/*
 * Drives a live classroom session. It opens a live-room websocket, and once a login reply carries
 * room info it starts the courseware and video, saves the user id and token, and opens a second IM
 * websocket for chat. Live-socket events become Messages on mLiveHandler. Sequence-stamped events
 * are delayed by the gap between their sequence and the player's current sequence, and pause/end
 * are delayed by the video cache duration, so they match the picture the viewer is seeing. The
 * handler then sets the mediator's state code and calls whichever listener is registered. IM
 * events are posted unchanged to mHandler. doRelease drops pending messages before closing both
 * sockets.
 */
package com.melsanor.melsanor_live_sdk.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.melsanor.melsanor_live_sdk.R;
import com.melsanor.melsanor_live_sdk.channel.ImWsChannel;
import com.melsanor.melsanor_live_sdk.channel.LiveWsChannel;
import com.melsanor.melsanor_live_sdk.launch.LaunchResult;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.listener.OnClusterListener;
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.listener.OnQuestionListener;
import com.melsanor.melsanor_live_sdk.listener.OnRaffleListener;
import com.melsanor.melsanor_live_sdk.listener.PromotesListener;
import com.melsanor.melsanor_live_sdk.report.SunlandLiveReporter;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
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
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PromoteNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RaffleNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RaffleResult;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RaffleResultNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.cluster.ClusterNty;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionBeginNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionEndNotify;
import com.melsanor.melsanor_live_sdk.widget.PptTopLayer;

import java.lang.ref.WeakReference;

public class LivePresenter extends BaseSdkPresenter implements PromotesReceiver {
    /**
     * Passed to both ImWsChannel constructors as the heartbeat interval for the chat socket.
     */
    private static final long IM_HEARTBEAT_INTERVAL = 20;

    /**
     * Message codes for mLiveHandler. Each one is used once by a WSListener callback to post an
     * event and once in the handler switch to deliver it.
     */
    private static final int MSG_STATE_CHANGED = 1;
    private static final int MSG_BEGIN_LIVE = 2;
    private static final int MSG_END_LIVE = 3;
    private static final int MSG_PAUSE_LIVE = 4;
    private static final int MSG_CONTINUE_LIVE = 5;
    private static final int MSG_KICK_OUT = 6;
    private static final int MSG_RECEIVE_SUITANGKAO = 7;
    private static final int MSG_USER_COUNT_CAHNGE = 8;
    private static final int MSG_PROMOTE_NOTIFY = 9;
    private static final int MSG_LIVE_ERROR = 10;
    private static final int MSG_RAFFLE_BEGIN_NOTIFY = 11;
    private static final int MSG_RAFFLE_RESULT_NOTIFY = 12;
    private static final int MSG_QUESTION_BEGIN_NOTIFY = 13;
    private static final int MSG_QUESTION_END_NOTIFY = 14;
    private static final int MSG_ENTER_CLUSTER_NOTIFY = 15;
    private static final int MSG_LEAVE_CLUSTER_NOTIFY = 16;

    /**
     * Bounds of the code range cleared by removeHandlerMessages, which removes codes 0 through 16.
     * MSG_END is tied to the last code, so a new code added after MSG_LEAVE_CLUSTER_NOTIFY needs
     * MSG_END moved as well, or its pending messages will survive release.
     */
    private static final int MSG_BEGIN = 0;
    private static final int MSG_END = MSG_LEAVE_CLUSTER_NOTIFY + 1;


    /**
     * Live-room socket, replaced on each initChannel call. It is null before the first launch and
     * after release.
     */
    private LiveWsChannel liveWsChannel;
    /**
     * Chat socket, created only after a live login reply with room info. It is null otherwise.
     */
    private ImWsChannel imWsChannel;
    /**
     * The Handler is built without an explicit Looper, so it binds to the Looper of the thread
     * that constructs the presenter. Every live-room event is delivered to listeners on that
     * thread, whatever thread the socket callback ran on.
     */
    private Handler mLiveHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Object obj = message.obj;

            switch (message.what) {
                case MSG_STATE_CHANGED: //----------------------socket加入教室的状态变化---------------------
                    WebSocketClient.State state = (WebSocketClient.State) obj;
                    // Only CLOSED and FAIL reset the mediator state to 0. Other socket states are
                    // still forwarded to the listener but leave the room state unchanged.
                    if (state == WebSocketClient.State.CLOSED || state == WebSocketClient.State.FAIL) {
                        notifyStateChange(0);
                    }
                    if (onLiveListener != null) {
                        onLiveListener.onVideoWebSocketStateChanged(state);
                    }
                    break;
                case MSG_BEGIN_LIVE:
                    // State codes sent to the mediator in this switch: 0 socket down, 2 live or
                    // resumed, 3 paused, 4 ended, -1 error. Code 4 is also the "class over" status
                    // checked in preStartLive.
                    notifyStateChange(2);
                    if (onLiveListener != null) {
                        onLiveListener.onBeginLive((BeginLive) obj);
                    }
                    break;
                case MSG_END_LIVE:
                    notifyStateChange(4);
                    if (onLiveListener != null) {
                        onLiveListener.onEndLive((EndLive) obj);
                    }
                    break;
                case MSG_PAUSE_LIVE:
                    // The pause arrives here after a delay equal to the cache duration. If a
                    // continue was handled in the meantime with a live listener set, isPaused is
                    // now false and this stale pause is dropped.
                    if (!isPaused) {
                        return true;
                    }
                    notifyStateChange(3);
                    if (onLiveListener != null) {
                        onLiveListener.onPauseLive((PauseLive) obj);
                    }
                    break;
                case MSG_CONTINUE_LIVE:
                    notifyStateChange(2);
                    if (onLiveListener != null) {
                        onLiveListener.onContinueLive((ContinueLive) obj);
                        // Clearing the flag lets a pause that is still queued be discarded when
                        // its delay ends. It is cleared only when a live listener is registered.
                        isPaused = false;
                    }
                    break;
                case MSG_KICK_OUT:
                    if (onLiveListener != null) {
                        // The kick-out reason and user count travel in arg1 instead of obj because
                        // they are plain ints.
                        onLiveListener.onVideoKickOutNotify(message.arg1);
                    }
                    break;
                case MSG_RECEIVE_SUITANGKAO:
                    if (onLiveListener != null) {
                        onLiveListener.onReceiveSuiTangKaoNotify((SuiTangKaoNotify) obj);
                    }
                    break;
                case MSG_USER_COUNT_CAHNGE:
                    if (onLiveListener != null) {
                        onLiveListener.onUserCountChange(message.arg1);
                    }
                    break;
                case MSG_PROMOTE_NOTIFY:
                    // The Promote goes to the app listener and, when a mediator exists, to the
                    // mediator's popup together with the token and user id saved at login.
                    Promote promote = (Promote) obj;
                    if (promotesListener != null) {
                        promotesListener.onLivePromotesNotify(promote);
                    }
                    if (mediator != null) {
                        mediator.popupPromote(promote, mLiveToken, mLiveUid);
                    }
                    break;
                case MSG_LIVE_ERROR:
                    notifyStateChange(-1);
                    if (onErrorListener != null) {
                        // Fully qualified name, because the packet class is called Error and would
                        // otherwise clash with java.lang.Error.
                        onErrorListener.onLiveError((com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error) obj);
                    }
                    break;
                case MSG_RAFFLE_BEGIN_NOTIFY:
                    if (onRaffleListener != null) {
                        onRaffleListener.onRaffleBeginNotify((RaffleNotify) obj);
                    }
                    break;
                case MSG_RAFFLE_RESULT_NOTIFY:
                    if (onRaffleListener != null) {
                        onRaffleListener.onRaffleResultNotify((RaffleResult) obj);
                    }
                    break;
                case MSG_QUESTION_BEGIN_NOTIFY:
                    if (onQuestionListener != null) {
                        onQuestionListener.onQuestionBeginNotify((QuestionBeginNotify) obj);
                    }
                    break;
                case MSG_QUESTION_END_NOTIFY:
                    if (onQuestionListener != null) {
                        onQuestionListener.onQuestionEndNotify((QuestionEndNotify) obj);
                    }
                    break;
                case MSG_ENTER_CLUSTER_NOTIFY:
                    if (onClusterListener != null) {
                        onClusterListener.onEnterClusterNty((ClusterNty) obj);
                    }
                    break;
                case MSG_LEAVE_CLUSTER_NOTIFY:
                    if (onClusterListener != null) {
                        onClusterListener.onLeaveClusterNty((ClusterNty) obj);
                    }
                    break;
            }
            return true;
        }
    });
    /**
     * Token and user id from the latest login reply. mLiveUid stays 0 until a login succeeds, and
     * raffle winner checks compare against it.
     */
    private String mLiveToken;
    private int mLiveUid;

    /**
     * Set as soon as a pause packet arrives, before its delayed delivery. It is cleared when a
     * continue is handled.
     */
    private boolean isPaused;


    /**
     * Receives live-socket callbacks. Most of them only post a message, so all listener calls
     * happen later on mLiveHandler's thread.
     */
    private LiveWsChannel.WSListener mLiveListener = new LiveWsChannel.WSListener() {
        @Override
        public void onLoginReply(LoginRes loginRes) {
            // A reply without room info stops here. In that case no IM channel is opened, no ids
            // are saved and the timeout layout stays as it is.
            RoomInfo roomInfo = preStartLive(loginRes);
            if (roomInfo == null) {
                return;
            }
            mLiveUid = loginRes.getiUserId();
            mLiveToken = loginRes.getsToken();
            // The chat socket is opened only after room info supplies the IM id. The token-based
            // overload uses the token given to the first constructor.
            initImChannel(roomInfo.getiImId());
            hideWsTimeoutLayout();
        }

        @Override
        public void onPlatformLoginReply(LoginRes loginRes, LaunchResult result) {
            RoomInfo roomInfo = preStartLive(loginRes);
            if(roomInfo==null)return;
            mLiveUid = loginRes.getiUserId();
            mLiveToken = loginRes.getsToken();
            // The platform login passes its LaunchResult on to the IM channel in place of a user
            // token.
            initImChannel(result, roomInfo.getiImId());
            hideWsTimeoutLayout();
        }

        /***
         * socket超时未连接成功，显示一个重新连接的无网络UI
         */
        @Override public void onLoginTimeout() {
            if (mediator != null) {
                mediator.showWsTimeoutLayout(true, new PptTopLayer.Listener() {
                    @Override public void onClick(View view) {
                        if (view.getId() == R.id.btn_ws_tiemout_retry) {
                            // Retry runs launch() again. A later successful login reply hides this
                            // layout through hideWsTimeoutLayout.
                            launch();
                        }
                    }
                });
            }
        }

        @Override
        public void onContinueLive(ContinueLive continueLive) {
            // Resumes are posted with no delay, so they are handled ahead of a pause that is still
            // waiting out its cache delay.
            sendMessage(MSG_CONTINUE_LIVE, continueLive);
        }


        @Override
        public void onPauseLive(PauseLive pauseLive) {
            // The flag is set right away, while delivery waits for the buffered video to play out.
            // If no mediator exists, nothing is posted and the flag stays set.
            isPaused = true;
            if (mediator != null) {
                long cacheDuration = mediator.getVideoCacheDuration();
                sendMessageDelay(MSG_PAUSE_LIVE, pauseLive, cacheDuration);
            }
        }

        @Override
        public void onBeginLive(BeginLive beginLive) {
            sendMessage(MSG_BEGIN_LIVE, beginLive);
        }

        @Override
        public void onStateChanged(WebSocketClient.State state) {
            // Socket state changes are posted straight away. State codes 0 for CLOSED and FAIL are
            // applied in the handler.
            sendMessage(MSG_STATE_CHANGED, state);
        }

        @Override
        public void onLiveError(com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error error) {
            sendMessage(MSG_LIVE_ERROR, error);
        }

        /**
         * 播放地址切换
         *
         * @param obj 收到切换地址的消息
         */
        @Override
        public void onChangeCdnNotify(ChangeCdnNotify obj) {
            // A CDN switch picks a new play URL through the same selection as the first playback.
            // If none qualifies, the current play info is kept.
            PlayUrlInfo[] playUrlInfos = obj.getStreamPullUrls();
            startLive(playUrlInfos);
        }


        @Override
        public void onEndLive(EndLive endLive) {
            // The reporter flag is set immediately, even though the listener learns of the end
            // only after the cache delay.
            SunlandLiveReporter.isEndLive = true;
            //下课，先缓存一段画面
            if (mediator != null) {
                long cacheDuration = mediator.getVideoCacheDuration();
                sendMessageDelay(MSG_END_LIVE, endLive, cacheDuration);
            }
        }

        @Override
        public void onReceiveSuiTangKaoNotify(SuiTangKaoNotify suiTangKaoNotify) {
            if (mediator != null) {
                long seq = suiTangKaoNotify.getlSequence();
                long current = mediator.getLiveSequence();
                // The sequence gap is used directly as a millisecond delay. For example, seq 5300
                // with the player at 5000 delivers after 300 ms. A negative gap is treated as 0 by
                // sendMessageDelayed, so the event goes out at once.
                long delay = seq - current;
                sendMessageDelay(MSG_RECEIVE_SUITANGKAO, suiTangKaoNotify, delay);
            }
        }

        /***
         * 服务器强制用户下线时的通知
         *
         * @param reason 被踢的原因
         */
        @Override
        public void onVideoKickOutNotify(int reason) {
            // Built by hand because the reason is an int carried in arg1, which the obj-based
            // sendMessage helper cannot do.
            Message msg = Message.obtain();
            msg.what = MSG_KICK_OUT;
            msg.arg1 = reason;
            mLiveHandler.sendMessage(msg);
        }

        @Override
        public void onUserCountChange(int userCount) {
            Message msg = Message.obtain();
            msg.what = MSG_USER_COUNT_CAHNGE;
            msg.arg1 = userCount;
            mLiveHandler.sendMessage(msg);
        }


        @Override
        public void onPromoteNotify(PromoteNotify promoteNotify) {
            if (mediator != null) {
                // Promotes marked with doRightNow other than 0 go out at once. Otherwise the
                // sequence gap is used, unless the player has no sequence yet (current 0 or less),
                // in which case the delay stays 0. For example, seq 9000 with current 8000 gives
                // 1000 ms.
                long delay = 0;//立即执行
                if (promoteNotify.getDoRightNow() == 0) {//根据同步序列来回调
                    long current = mediator.getLiveSequence();
                    if (current > 0) {
                        long seq = promoteNotify.getLSequence();
                        delay = seq - current;
                    }
                }
                // The notify is turned into a Promote value that keeps only operate, sequence and
                // data.
                Promote promote = new Promote(promoteNotify.getOperate(), promoteNotify.getLSequence(), promoteNotify.getData());
                LivePresenter.this.sendMessageDelay(MSG_PROMOTE_NOTIFY, promote, delay);
            }
        }

        @Override
        public void onRaffleBeginNotify(RaffleNotify raffleNotify) {
            if (mediator != null) {
                long seq = raffleNotify.getlSequence();
                long current = mediator.getLiveSequence();
                long delay = seq - current;
                sendMessageDelay(MSG_RAFFLE_BEGIN_NOTIFY, raffleNotify, delay);
            }
        }

        @Override
        public void onRaffleResultNotify(RaffleResultNotify raffleResultNotify) {
            if (mediator != null) {
                long seq = raffleResultNotify.getlSequence();
                long current = mediator.getLiveSequence();
                long delay = seq - current;
                boolean wined = false;
                int[] winners = raffleResultNotify.getWinners();
                // Whether this user won is decided here against mLiveUid from login. For example,
                // winners {7, 42} with uid 42 gives wined true, so the listener gets a yes/no
                // result instead of the full winner list.
                for (int winner : winners) {
                    if (winner == mLiveUid) {
                        wined = true;
                        break;
                    }
                }
                // The result keeps the notify's own sequence and name, and the delay is the same
                // sequence gap used by the other notifications.
                RaffleResult raffleResult = new RaffleResult(raffleResultNotify.getlSequence()
                        , raffleResultNotify.getName()
                        , wined);
                sendMessageDelay(MSG_RAFFLE_RESULT_NOTIFY, raffleResult, delay);
            }
        }

        @Override
        public void onQuestionBegin(QuestionBeginNotify questionBeginNotify) {
            if (mediator != null) {
                long seq = questionBeginNotify.getlSequence();
                long current = mediator.getLiveSequence();
                long delay = seq - current;
                sendMessageDelay(MSG_QUESTION_BEGIN_NOTIFY, questionBeginNotify, delay);
            }
        }

        @Override
        public void onQuestionEnd(QuestionEndNotify questionEndNotify) {
            if (mediator != null) {
                long seq = questionEndNotify.getlSequence();
                long current = mediator.getLiveSequence();
                long delay = seq - current;
                sendMessageDelay(MSG_QUESTION_END_NOTIFY, questionEndNotify, delay);
            }
        }


        @Override
        public void onEnterClusterNty(ClusterNty enterClusterNty) {
            // Cluster enter and leave events are not tied to the video sequence and are posted
            // without delay.
            sendMessage(MSG_ENTER_CLUSTER_NOTIFY, enterClusterNty);
        }

        @Override
        public void onLeaveClusterNty(ClusterNty leaveClusterNty) {
            sendMessage(MSG_LEAVE_CLUSTER_NOTIFY, leaveClusterNty);
        }

        // Called after each successful login reply so a timeout layout left over from an earlier
        // failed attempt is removed.
        private void hideWsTimeoutLayout() {
            if (mediator != null) {
                mediator.showWsTimeoutLayout(false, null);
            }
        }

    };
    /**
     * App listeners, each optional. A null listener means its events are dropped when the handler
     * runs.
     */
    private OnLiveListener onLiveListener;
    private PromotesListener promotesListener;
    private OnRaffleListener onRaffleListener;
    private OnQuestionListener onQuestionListener;

    // IM统一处理
    private ImWsChannel.WsListener mImListener = new ImWsChannel.WsListener() {
        // Two different kick-out packets are reduced to one imListener callback, told apart by
        // these codes. The packet bodies themselves are not forwarded.
        public static final int KICK_OUT_BY_REPEAT_LOGIN = 1;
        public static final int KICK_OUT_BY_TEACHER = 2;

        @Override public void onImLoginSuccess(final ImLiveLoginRes.DataBean imLoginResponse) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onImLoginSuccess(imLoginResponse);
                    }
                }
            });
        }

        @Override public void onImLoginFailed(final int resultCode, final String errorMsg) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onImLoginFailed(resultCode, errorMsg);
                    }
                }
            });
        }

        @Override public void onSendMsgSuccess(final ImLiveSendMsgRes.DataBean data) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onSendMsgSuccess(data);
                    }
                }
            });
        }

        @Override public void onSendMsgFailed(final int result, final ImLiveSendMsgRes.DataBean data) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onSendMsgFailed(result, data);
                    }
                }
            });
        }

        @Override public void onReceiveMsgNotify(final ImLiveReceiveMsgNotify.DataBean msgNotify) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onReceiveMsgNotify(msgNotify);
                    }

                }
            });
        }

        @Override public void onAnnouncementNotify(final ImLiveAnnouncement.DataBean announcementData) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onAnnouncementNotify(announcementData);
                    }
                }
            });
        }

        @Override public void onChatRoomDissolve() {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onChatRoomDissolve();
                    }
                }
            });
        }

        @Override public void onForbidStatusNotify(final ImLiveForbidStatus.DataBean forbidStatusNty,
                                                   final boolean isAll) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onForbidStatusNotify(forbidStatusNty, isAll);
                    }
                }
            });
        }

        @Override public void onUserBatchOffline(final int number) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onUserBatchOffline(number);
                    }
                }
            });
        }

        @Override public void onImKickOutNotifyByRepeatLogin(ImLiveKickOutNotify.DataBean bean) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onImKickOutNotify(KICK_OUT_BY_REPEAT_LOGIN);
                    }
                }
            });
        }

        @Override public void onImKickOutNotifyByTeacher(ImLiveKickOutNotifyByTeacher.DataBean bean) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onImKickOutNotify(KICK_OUT_BY_TEACHER);
                    }
                }
            });
        }

        // IM socket state goes to the live listener rather than the IM listener, next to the video
        // socket state reported by MSG_STATE_CHANGED.
        @Override public void onImStateChanged(final WebSocketClient.State state) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (onLiveListener != null) {
                        onLiveListener.onImWebSocketStateChanged(state);
                    }
                }
            });
        }

        @Override public void onUserInOutNotify(final ImLiveUserInOutNotify.DataBean inOutNotifyData) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (imListener != null) {
                        imListener.onUserInOutNotify(inOutNotifyData);
                    }
                }
            });
        }
    };
    private String mUserToken;
    private OnClusterListener onClusterListener;

    /**
     * Token-based constructor. The token is kept here for the token-based IM overload.
     */
    public LivePresenter(WeakReference<Context> context, String token, String sdkKey, String sdkSecrect, boolean debug
            , OnAuthListener onAuthListener) {
        super(context, token, sdkKey, sdkSecrect, debug, true, onAuthListener);
        mUserToken = token;
    }

    /**
     * Platform constructor. It leaves mUserToken unset.
     */
    public LivePresenter(WeakReference<Context> weakContext, PlatformInitParam platformInitParam) {
        super(weakContext, platformInitParam);
    }

    /**
     * Shared by both login replies. It pushes the room status to the mediator, fills reporter
     * info, reports login time unless the class has ended (status 4), publishes the room info, and
     * starts courseware and video. It returns null only when the reply carries no room info.
     */
    private RoomInfo preStartLive(LoginRes loginRes) {
        RoomInfo roomInfo = loginRes.getRoomInfo();
        if (roomInfo == null) return null;
        notifyStateChange(roomInfo.getiStatus());
        Page page = roomInfo.getPage();
        initReporterBasicInfo(page, loginRes.getiUserId(), roomInfo.getiRoomId(), true);
        if (roomInfo.getiStatus() != 4) {//非已下课状态
            //report 进入指定房间登录耗时
            reportLoginTime(SunlandLiveUtil.fetchPlayUrl(roomInfo.getStreamPullUrls()));
        }
        notifyRoomInfo(roomInfo, 0);
        playCoursewareAndVideo(roomInfo, page);
        return roomInfo;
    }

    /**
     * Pending messages are removed first so no queued or delayed event, such as an end or pause
     * waiting out the cache delay, reaches listeners after the sockets are gone.
     */
    @Override
    public void doRelease() {
        removeHandlerMessages();
        releaseLiveChannel();
        releaseImChannel();
    }

    /**
     * Only the live and promote listeners are cleared here. The raffle, question and cluster
     * listeners stay set.
     */
    @Override public void cleanListener() {
        super.cleanListener();
        onLiveListener = null;
        promotesListener = null;
    }

    /**
     * Any earlier live socket is released before a new one is made, so two sockets never both feed
     * mLiveListener. This is also the path a timeout retry takes.
     */
    @Override
    public void initChannel(LaunchResult launchResult) {
        releaseLiveChannel();//需要先回收旧的socket
        liveWsChannel = new LiveWsChannel(mLiveListener, weakContext.get(), launchResult);
        liveWsChannel.connectLiveWs();
    }

    public void setOnLiveListener(OnLiveListener onLiveListener) {
        this.onLiveListener = onLiveListener;
    }

    /**
     * An older chat socket is released first, because a repeated login reply would otherwise leave
     * two IM connections feeding mImListener.
     */
    private void initImChannel(long sImId) {
        //IM
        releaseImChannel();//需要先回收旧的socket
        imWsChannel = new ImWsChannel(mImListener, weakContext.get(), LiveNetEnv.getImWsHost(), IM_HEARTBEAT_INTERVAL, mUserToken, sImId);
        imWsChannel.connect();
    }

    private void initImChannel(LaunchResult result, long sImId) {
        releaseImChannel();
        imWsChannel = new ImWsChannel(mImListener, weakContext.get(), LiveNetEnv.getImWsHost(), IM_HEARTBEAT_INTERVAL, result, sImId);
        imWsChannel.connect();
    }


    @Override
    public void setPromotesListener(PromotesListener promotesListener) {
        this.promotesListener = promotesListener;
    }


    /**
     * Every room-state change goes through here and is silently skipped when no mediator is
     * attached.
     */
    private void notifyStateChange(int state) {
        if (mediator != null) {
            mediator.onStateChanged(state);
        }
    }


    /**
     * 加载课件，未下课时开始播放视频
     */
    private void playCoursewareAndVideo(RoomInfo roomInfo, Page page) {
        mediator.initCourseware(page);
        //未下课才播放视频
        if (roomInfo.getiStatus() != 4) {
            PlayUrlInfo[] playUrls = roomInfo.getStreamPullUrls();
            startLive(playUrls);
        }
    }

    /**
     * 根据集合拿到最合适的视频地址并开始播放
     */
    private void startLive(PlayUrlInfo[] playUrlInfos) {
        PlayUrlInfo info = SunlandLiveUtil.fetchPlayUrlInfo(playUrlInfos);
        if (info == null) {
            return;
        }
        mediator.setLivePlayInfo(info);
    }


    /**
     * Message.obtain reuses pooled messages bound to mLiveHandler, and the event object travels in
     * obj to the switch in handleMessage.
     */
    private void sendMessage(int what, Object obj) {
        mLiveHandler.sendMessage(Message.obtain(mLiveHandler, what, obj));
    }

    /**
     * Every sequence-based and cache-based delay passes through here in milliseconds.
     */
    private void sendMessageDelay(int what, Object obj, long delayMills) {
        mLiveHandler.sendMessageDelayed(Message.obtain(mLiveHandler, what, obj), delayMills);
    }

    /**
     * Clears every code from 0 to 16, which includes the delayed messages still waiting on
     * sequence or cache gaps.
     */
    private void removeHandlerMessages() {
        for (int i = MSG_BEGIN; i < MSG_END; i++) {
            mLiveHandler.removeMessages(i);
        }
    }

    /**
     * Release and null together, so the later null checks in submitQuestionAnswer and initChannel
     * see that no socket exists.
     */
    private void releaseLiveChannel() {
        if (liveWsChannel != null) {
            liveWsChannel.release();
            liveWsChannel = null;
        }
    }

    private void releaseImChannel() {
        if (imWsChannel != null) {
            imWsChannel.release();
            imWsChannel = null;
        }
    }

    /**
     * Answers are dropped silently when no live socket exists, either before launch or after
     * release.
     */
    public void submitQuestionAnswer(String content) {
        if (liveWsChannel != null) {
            liveWsChannel.submitQuestionAnswer(content);
        }
    }

    public void setOnRaffleListener(OnRaffleListener onRaffleListener) {
        this.onRaffleListener = onRaffleListener;
    }

    public void setOnQuestionListener(OnQuestionListener onQuestionListener) {
        this.onQuestionListener = onQuestionListener;
    }

    /**
     * Chat sends are dropped silently until a login reply has opened the IM socket, and again
     * after release.
     */
    public void sendMsg(String msg) {
        if (imWsChannel != null) {
            imWsChannel.sendMsg(msg);
        }
    }

    /*
   发送消息给ImWsChannel
    */
    public void sendMsg(String content, int type) {
        if (imWsChannel != null) {
            imWsChannel.sendMsg(content, type);
        }
    }


    public void setOnClusterListener(OnClusterListener onClusterListener) {
        this.onClusterListener = onClusterListener;
    }


}
