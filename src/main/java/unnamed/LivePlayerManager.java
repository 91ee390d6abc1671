/*
 * Holds one process-wide entry point to the live SDK for a room. init configures the SDK and
 * registers this object for every SDK callback. Each callback logs the event and hands it to the
 * matching listener list. The lifecycle methods start, resume, stop and pause forward to the SDK,
 * and start and pause also forward to liveController; each call is skipped while its target is
 * null, as it is before init and after release. The set* methods wrap a screen's listener so it
 * receives converted values, such as the room status, PromoteResult or playback progress. A cached
 * landscape flag tracks the screen orientation.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.melsanor.commonlib.data.live.LiveConfigData;
import com.melsanor.melsanor_live_sdk.MelsanorLiveSdk;
import com.melsanor.melsanor_live_sdk.listener.CoursewareListener;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.listener.OnReceiveRoomInfoListener;
import com.melsanor.melsanor_live_sdk.listener.PlayerListener;
import com.melsanor.melsanor_live_sdk.listener.PromotesListener;
import com.melsanor.melsanor_live_sdk.listener.SequenceListener;
import com.melsanor.melsanor_live_sdk.listener.entity.Room;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveAnnouncement;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;
import com.melsanor.melsanor_live_sdk.widget.answerQuestion.AnswerQuestionWidget;
import com.melsanor.melsanor_live_sdk.widget.raffle.RaffleDialog;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The room's hub (LiveActivity drives it): registers itself as the only listener for each of the
 * SDK's eight callback types and passes every event on to the listener lists, in registration
 * order; a screen's listeners (set*) go onto the same lists. The add methods
 * create the lists lazily and release sets them back to null, so every dispatch checks for null
 * first; an event with no listeners is only logged. A listener added twice gets each event twice.
 * Dispatch walks the live ArrayList, so adding a listener or calling release from inside a
 * callback throws ConcurrentModificationException. If one listener throws, the listeners after it
 * are not called.
 */
public class LivePlayerManager implements OnReceiveRoomInfoListener, CoursewareListener, OnLiveListener, OnErrorListener,
        SequenceListener, PlayerListener, ImListener, PromotesListener {
    /**
     * volatile ensures that a thread seeing a non-null value in the unlocked check in getInstance
     * also sees a fully constructed object.
     */
    public static volatile LivePlayerManager instance;

    /**
     * Set by init and cleared by release; refreshLandscape reads it, so it is only meaningful
     * between those two calls.
     */
    public Context context;
    /**
     * Taken from the SDK's own getInstance in init and set to null by release; every lifecycle
     * method checks it before use.
     */
    public MelsanorLiveSdk sdk;
    /**
     * No code in this class assigns it a non-null value; start and pause forward onStart and
     * onStop to it only when something else has set it.
     */
    public LiveController liveController;

    /**
     * A cached orientation flag: init and refreshLandscape read it from the screen, and
     * setLandscape changes it only when the requested value differs.
     */
    public boolean landscape;

    //监听
    public List<OnReceiveRoomInfoListener> roomInfoListeners;
    /**
     * Typed as Object, so the two courseware dispatch methods view the list as CoursewareListener
     * and cast each element as they read it; in this class only setAdapterListener adds to it.
     */
    public List<Object> coursewareListeners;
    public List<OnLiveListener> liveListeners;
    public List<PromotesListener> promotesListeners;
    public List<ImListener> imListeners;
    public List<PlayerListener> playerListeners;
    public List<OnErrorListener> errorListeners;
    /**
     * Holds adapters whose onRangeChanged takes a sequence and a player position;
     * onSequenceCallback fills in the position.
     */
    public List<SequenceListenerAdapter> sequenceListeners;

    /**
     * The second null check runs under the class lock, so two threads racing on the first call
     * still build only one instance. release does not clear instance, so the same object is reused
     * and must be given init again.
     */
    public static LivePlayerManager getInstance() {
        if (instance == null) {
            synchronized (LivePlayerManager.class) {
                if (instance == null) {
                    instance = new LivePlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adds with no duplicate check; there is also no remove method, so a listener stays until
     * release drops the whole list.
     */
    public void addErrorListener(OnErrorListener listener) {
        if (errorListeners == null) {
            errorListeners = new ArrayList();
        }
        errorListeners.add(listener);
    }

    public void addImListener(ImListener listener) {
        if (imListeners == null) {
            imListeners = new ArrayList<>();
        }
        imListeners.add(listener);
    }

    public void addLiveListener(OnLiveListener listener) {
        if (liveListeners == null) {
            liveListeners = new ArrayList<>();
        }
        liveListeners.add(listener);
    }

    public void addRoomInfoListener(OnReceiveRoomInfoListener listener) {
        if (roomInfoListeners == null) {
            roomInfoListeners = new ArrayList<>();
        }
        roomInfoListeners.add(listener);
    }

    public void addPlayerListener(PlayerListener listener) {
        if (playerListeners == null) {
            playerListeners = new ArrayList<>();
        }
        playerListeners.add(listener);
    }

    public void addPromotesListener(PromotesListener listener) {
        if (promotesListeners == null) {
            promotesListeners = new ArrayList<>();
        }
        promotesListeners.add(listener);
    }

    public void addSequenceListener(SequenceListenerAdapter listener) {
        if (sequenceListeners == null) {
            sequenceListeners = new ArrayList();
        }
        sequenceListeners.add(listener);
    }

    /**
     * Only stored by setBackgroundAudio and read back by isBackground; no other code in this class
     * consults it.
     */
    public boolean background;

    /**
     * Each room-info event reaches the listener only as room.getiStatus(), and the wrapper stays
     * registered until release.
     */
    public void setLiveStateListener(final LiveStateListener listener) {
        addRoomInfoListener(new OnReceiveRoomInfoListener() {
            @Override
            public void onReceivedRoomInfo(Room room) {
                listener.onLiveStateChanged(room.getiStatus());
            }
        });
    }

    /**
     * A live notify yields one result; a playback notify yields one result per element, in array
     * order, and an empty array yields none.
     */
    public void setPromoteListener(final PromoteResultListener listener) {
        addPromotesListener(new PromotesListener() {
            @Override
            public void onLivePromotesNotify(Promote promote) {
                listener.onPromoteResult(PromoteResult.from(promote));
            }

            @Override
            public void onPlaybackPromotesNotify(Promote[] promotes) {
                for (Promote promote : promotes) {
                    listener.onPromoteResult(PromoteResult.from(promote));
                }
            }
        });
    }

    /**
     * Passed through unwrapped, so the listener receives every IM event that onReceiveMsgNotify
     * and its siblings dispatch.
     */
    public void setChatListener(ChatListener listener) {
        addImListener(listener);
    }

    public void setLiveStatusListener(LiveStatusListener listener) {
        addLiveListener(listener);
    }

    public void setPlayerListener(PlayerListener listener) {
        addPlayerListener(listener);
    }

    /**
     * The sequence is ignored. Each onSequenceCallback produces onProgress(sdk.getDuration(),
     * position), and the duration is read at event time. For example, with position 30000, the
     * listener gets the current duration and 30000.
     */
    public void setProgressListener(final PlaybackProgressListener listener) {
        addSequenceListener(new SequenceListenerAdapter() {
            @Override
            public void onRangeChanged(long sequence, long position) {
                listener.onProgress(sdk.getDuration(), position);
            }
        });
    }

    /** Room info, courseware loading and errors, for what a screen wants of them. */
    public void setAdapterListener(LiveEventAdapter listener) {
        // The same object goes onto three lists, so one adapter gets room info, courseware and
        // error events, and registering it twice doubles all three.
        addRoomInfoListener(listener);
        // Courseware listeners have no add method, so the list is created lazily here.
        if (coursewareListeners == null) {
            coursewareListeners = new ArrayList<>();
        }
        coursewareListeners.add(listener);
        addErrorListener(listener);
    }

    /** The room's player: play, pause, seek, speed and sending chat. */
    public MelsanorLiveSdk getPlayer() {
        // Returns the same field as getSdk: null before init and after release.
        return sdk;
    }

    /** Whether playing goes on with the screen away (background audio). */
    public void setBackgroundAudio(Context context, boolean on) {
        // Records the flag only; isBackground reports it back.
        background = on;
    }

    public boolean isBackground() {
        return background;
    }

    public MelsanorLiveSdk getSdk() {
        return sdk;
    }


    /**
     * data must be non-null, because its getters are called unconditionally. Environment and hosts
     * are set before initSDK, and this object is registered for every callback type only after
     * initSDK returns. As a result, all eight SDK listener roles route through the dispatch
     * methods below.
     */
    public void init(Context context, ViewGroup pptContainer, ViewGroup videoContainer, LiveConfigData data) {
        this.context = context;

        sdk = MelsanorLiveSdk.getInstance();
        sdk.setEnvironment(LiveNetEnv.Env.RELEASE);
        // the live hosts, where a setting names them (blank ones keep the SDK's own)
        sdk.setHost(System.getProperty("sophon.live.host"), System.getProperty("sophon.live.videoHost"),
                System.getProperty("sophon.live.imHost"));

        // The arguments are positional and must follow the constructor's order: sign, partner,
        // room, user id, name, role, avatar, timestamp.
        PlatformInitParam param = new PlatformInitParam(
                data.getSign(),
                data.getPartnerId(),
                data.getRoomId(),
                data.getUserId(),
                data.getUserName(),
                data.getUserRole(),
                data.getUserAvatar(),
                data.getTs());
        // The context given to init both chooses the environment through LiveEnvHelper and builds
        // the quiz and raffle widgets below.
        sdk.initSDK(pptContainer, videoContainer, data.isLiving(), LiveEnvHelper.getEnv(this.context), param);
        sdk.setOnReceiveRoomInfoListener(this);
        sdk.setCoursewareListener(this);
        sdk.setOnLiveListener(this);
        sdk.setImListener(this);
        sdk.setPlayerListener(this);
        sdk.setPromotesListener(this);
        sdk.setOnErrorListener(this);
        sdk.setSequenceListener(this);
        // the SDK's own quiz card, over the courseware, and raffle dialog
        sdk.setQuestionWidget(new AnswerQuestionWidget(this.context));
        sdk.setRaffleWidget(new RaffleDialog(this.context));

        // Read once here; later orientation changes reach the flag only through refreshLandscape
        // or setLandscape.
        landscape = ScreenUtils.isLandscape(this.context);
    }

    /**
     * Destroys the SDK first, then empties and drops every listener list. Afterwards each dispatch
     * method finds null and only logs, and a later add call starts a fresh list. liveController
     * and context are dropped too, so the lifecycle methods become no-ops until init runs again.
     */
    public void release() {
        if (sdk != null) {
            sdk.onDestroy();
            sdk = null;
        }

        if (roomInfoListeners != null) {
            roomInfoListeners.clear();
            roomInfoListeners = null;
        }
        if (coursewareListeners != null) {
            coursewareListeners.clear();
            coursewareListeners = null;
        }
        if (liveListeners != null) {
            liveListeners.clear();
            liveListeners = null;
        }
        if (promotesListeners != null) {
            promotesListeners.clear();
            promotesListeners = null;
        }
        if (imListeners != null) {
            imListeners.clear();
            imListeners = null;
        }
        if (playerListeners != null) {
            playerListeners.clear();
            playerListeners = null;
        }
        if (errorListeners != null) {
            errorListeners.clear();
            errorListeners = null;
        }
        if (sequenceListeners != null) {
            sequenceListeners.clear();
            sequenceListeners = null;
        }

        liveController = null;
        context = null;
    }

    /**
     * The SDK and the controller are guarded separately, so either one may be absent without
     * skipping the other.
     */
    public void start() {
        if (sdk != null) {
            sdk.start();
        }
        if (liveController != null) {
            liveController.onStart();
        }
    }

    /**
     * Only the SDK is resumed; liveController is not notified here.
     */
    public void resume() {
        if (sdk != null) {
            sdk.onResume();
        }
    }

    /**
     * Only the SDK is stopped; liveController is told to stop from pause instead.
     */
    public void stop() {
        if (sdk != null) {
            sdk.onStop();
        }
    }

    /**
     * Pauses the SDK and stops liveController, the counterpart of the onStart sent by start.
     */
    public void pause() {
        if (sdk != null) {
            sdk.pause();
        }
        if (liveController != null) {
            liveController.onStop();
        }
    }


    /**
     * Reads the orientation from the context stored by init, caches it and returns it.
     */
    public boolean refreshLandscape() {
        landscape = ScreenUtils.isLandscape(context);
        return landscape;
    }

    public void setLandscape(Context context, boolean bLandscape) {
        // Compares against the cached flag rather than the screen, so calling it twice with the
        // same value touches the screen only once; refreshLandscape brings the cache up to date
        // first if the orientation may have changed elsewhere.
        if (landscape != bLandscape) {
            landscape = bLandscape;
            ScreenUtils.setLandscapeMode(context, bLandscape);
        }
    }

    //==============================OnReceiveRoomInfoListener==============================
    @Override
    public void onReceivedRoomInfo(Room room) {
        // room must be non-null: its name, teacher and status are read for the log even when no
        // listener is registered.
        AppLogger.log("LivePlayerManager", "onReceivedRoomInfo(), "
                + " name=" + room.getsName()
                + " ,teacher=" + room.getsTeacher()
                + " ,status=" + room.getiStatus());

        if (roomInfoListeners != null) {
            for (OnReceiveRoomInfoListener listener : roomInfoListeners) {
                listener.onReceivedRoomInfo(room);
            }
        }
    }

    //==============================CoursewareListener==============================
    @Override
    public void onCoursewareLoadFailed(int coursewareId, int pageId, int type) {
        AppLogger.log("LivePlayerManager", "onCoursewareLoadFailed(), "
                + " coursewareId=" + coursewareId
                + " ,pageId=" + pageId
                + " ,type=" + type);

        if (coursewareListeners != null) {
            // The double cast turns List<Object> into a List<CoursewareListener> view, and each
            // element is cast when the loop reads it.
            for (CoursewareListener listener : (List<CoursewareListener>) (List) coursewareListeners) {
                listener.onCoursewareLoadFailed(coursewareId, pageId, type);
            }
        }
    }

    @Override
    public void onCoursewareLoadSuccess(int coursewareId, int pageId, int type) {
        AppLogger.log("LivePlayerManager", "onCoursewareLoadSuccess(), "
                + " coursewareId=" + coursewareId
                + " ,pageId=" + pageId
                + " ,type=" + type);

        if (coursewareListeners != null) {
            for (CoursewareListener listener : (List<CoursewareListener>) (List) coursewareListeners) {
                listener.onCoursewareLoadSuccess(coursewareId, pageId, type);
            }
        }
    }

    //==============================OnLiveListener==============================
    @Override
    public void onBeginLive(BeginLive beginLive) {
        // Each live-state event is logged by name only and forwarded unchanged to liveListeners in
        // order.
        AppLogger.log("LivePlayerManager", "onBeginLive()");
        if (liveListeners != null) {
            for (OnLiveListener listener : liveListeners) {
                listener.onBeginLive(beginLive);
            }
        }
    }

    @Override
    public void onPauseLive(PauseLive pauseLive) {
        AppLogger.log("LivePlayerManager", "onPauseLive()");
        if (liveListeners != null) {
            for (OnLiveListener listener : liveListeners) {
                listener.onPauseLive(pauseLive);
            }
        }
    }

    @Override
    public void onContinueLive(ContinueLive continueLive) {
        AppLogger.log("LivePlayerManager", "onContinueLive()");
        if (liveListeners != null) {
            for (OnLiveListener listener : liveListeners) {
                listener.onContinueLive(continueLive);
            }
        }
    }

    @Override
    public void onEndLive(EndLive endLive) {
        AppLogger.log("LivePlayerManager", "onEndLive()");
        if (liveListeners != null) {
            for (OnLiveListener listener : liveListeners) {
                listener.onEndLive(endLive);
            }
        }
    }

    /**
     * 用户数量变更
     */
    @Override
    public void onUserCountChange(int userCount) {
        // Only the method name is logged; the count itself goes only to the listeners.
        AppLogger.log("LivePlayerManager", "onUserCountChange()");
        if (liveListeners != null) {
            for (OnLiveListener listener : liveListeners) {
                listener.onUserCountChange(userCount);
            }
        }
    }

    @Override
    public void onReceiveSuiTangKaoNotify(SuiTangKaoNotify suiTangKaoNotify) {
        AppLogger.log("LivePlayerManager", "onReceiveSuiTangKaoNotify()");
        if (liveListeners != null) {
            for (OnLiveListener listener : liveListeners) {
                listener.onReceiveSuiTangKaoNotify(suiTangKaoNotify);
            }
        }
    }

    /**
     * 踢用户
     */
    @Override
    public void onVideoKickOutNotify(int iCode) {
        // iCode is forwarded as received, without being inspected here.
        AppLogger.log("LivePlayerManager", "onVideoKickOutNotify()");
        if (liveListeners != null) {
            for (OnLiveListener listener : liveListeners) {
                listener.onVideoKickOutNotify(iCode);
            }
        }
    }

    /**
     * 视频服务器连接状态变更
     */
    @Override
    public void onVideoWebSocketStateChanged(WebSocketClient.State state) {
        // State changes of the video socket go to liveListeners.
        AppLogger.log("LivePlayerManager", "onVideoWebSocketStateChanged()");
        if (liveListeners != null) {
            for (OnLiveListener listener : liveListeners) {
                listener.onVideoWebSocketStateChanged(state);
            }
        }
    }

    /**
     * Im服务器连接状态变更
     */
    @Override
    public void onImWebSocketStateChanged(WebSocketClient.State state) {
        // Although the event is about the IM socket, it belongs to OnLiveListener, so it reaches
        // liveListeners and not imListeners.
        AppLogger.log("LivePlayerManager", "onImWebSocketStateChanged()");
        if (liveListeners != null) {
            for (OnLiveListener listener : liveListeners) {
                listener.onImWebSocketStateChanged(state);
            }
        }
    }

    //==============================OnErrorListener==============================
    @Override
    public void onLiveError(com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error error) {
        // error must be non-null, because its code and message are read for the log before the
        // listeners are reached.
        AppLogger.log("LivePlayerManager", "onLiveError(), "
                + "iCode=" + error.getiCode()
                + " ,error=" + error.getsError());

        if (errorListeners != null) {
            for (OnErrorListener listener : errorListeners) {
                listener.onLiveError(error);
            }
        }
    }

    @Override
    public void onVideoError(com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error error) {
        AppLogger.log("LivePlayerManager", "onVideoError(), "
                + "iCode=" + error.getiCode()
                + " ,error=" + error.getsError());

        if (errorListeners != null) {
            for (OnErrorListener listener : errorListeners) {
                listener.onVideoError(error);
            }
        }
    }

    @Override
    public void onPlayError(IMediaPlayer mp, int framework_err, int impl_err) {
        // This player failure is part of OnErrorListener, so it goes to errorListeners, not
        // playerListeners; mp and both codes are passed through unchanged.
        AppLogger.log("LivePlayerManager", "onPlayError(), "
                + "framework_err=" + framework_err
                + " ,impl_err=" + impl_err);

        if (errorListeners != null) {
            for (OnErrorListener listener : errorListeners) {
                listener.onPlayError(mp, framework_err, impl_err);
            }
        }
    }

    //==============================PromotesListener==============================
    @Override
    public void onPlaybackPromotesNotify(Promote[] promotes) {
        // The whole array is forwarded as one call; a wrapper from setPromoteListener then splits
        // it into single results.
        AppLogger.log("LivePlayerManager", "onPlaybackPromotesNotify()");
        if (promotesListeners != null) {
            for (PromotesListener listener : promotesListeners) {
                listener.onPlaybackPromotesNotify(promotes);
            }
        }
    }

    @Override
    public void onLivePromotesNotify(Promote promotes) {
        // The log reads the promote's operation and sequence, so promotes must be non-null here.
        AppLogger.log("LivePlayerManager", "onLivePromotesNotify()"
                + "  operate=" + promotes.getOperate()
                + ", seq=" + promotes.getLSequence());

        if (promotesListeners != null) {
            for (PromotesListener listener : promotesListeners) {
                listener.onLivePromotesNotify(promotes);
            }
        }
    }

    //==============================PlayerListener==============================
    @Override
    public void onCompletion(IMediaPlayer player) {
        AppLogger.log("LivePlayerManager", "onCompletion()");
        if (playerListeners != null) {
            for (PlayerListener listener : playerListeners) {
                listener.onCompletion(player);
            }
        }
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        // The player's video width and height are read for the log before dispatch, so player must
        // be non-null.
        AppLogger.log("LivePlayerManager", "onPrepared(), "
                + " videoWidth=" + player.getVideoWidth()
                + "videoHeight=" + player.getVideoHeight());

        if (playerListeners != null) {
            for (PlayerListener listener : playerListeners) {
                listener.onPrepared(player);
            }
        }
    }

    @Override
    public void onVideoBufferingStart() {
        AppLogger.log("LivePlayerManager", "onVideoBufferingStart()");
        if (playerListeners != null) {
            for (PlayerListener listener : playerListeners) {
                listener.onVideoBufferingStart();
            }
        }
    }

    @Override
    public void onVideoBufferingEnd() {
        AppLogger.log("LivePlayerManager", "onVideoBufferingEnd()");
        if (playerListeners != null) {
            for (PlayerListener listener : playerListeners) {
                listener.onVideoBufferingEnd();
            }
        }
    }

    @Override
    public void onVideoRenderingStart() {
        AppLogger.log("LivePlayerManager", "onVideoRenderingStart()");
        if (playerListeners != null) {
            for (PlayerListener listener : playerListeners) {
                listener.onVideoRenderingStart();
            }
        }
    }

    @Override
    public void onVideoTypeChange(int type) {
        // type is logged and forwarded without interpretation.
        AppLogger.log("LivePlayerManager", "onVideoTypeChange(), type=" + type);
        if (playerListeners != null) {
            for (PlayerListener listener : playerListeners) {
                listener.onVideoTypeChange(type);
            }
        }
    }

    //==============================ImListener==============================
    @Override
    public void onSendMsgFailed(int errorCode, ImLiveSendMsgRes.DataBean dataBean) {
        AppLogger.log("LivePlayerManager", "onSendMsgFailed()");
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onSendMsgFailed(errorCode, dataBean);
            }
        }
    }

    @Override
    public void onSendMsgSuccess(ImLiveSendMsgRes.DataBean dataBean) {
        // dataBean must be non-null, because four of its fields are read for the log line before
        // any listener runs.
        AppLogger.log("LivePlayerManager", String.format("onSendMsgSuccess() msg={name=%s, msg=%s, msgType=%s, userRole=%d}",
                dataBean.getName(), dataBean.getMsgData(), dataBean.getMsgType(), dataBean.getUserIdentity()));
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onSendMsgSuccess(dataBean);
            }
        }
    }

    /**
     * 接收到一条消息
     */
    @Override
    public void onReceiveMsgNotify(ImLiveReceiveMsgNotify.DataBean dataBean) {
        // Each incoming message is forwarded as the SDK's data object, with no copy or filtering.
        AppLogger.log("LivePlayerManager", "onReceiveMsgNotify()");
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onReceiveMsgNotify(dataBean);
            }
        }
    }

    @Override
    public void onImLoginSuccess(ImLiveLoginRes.DataBean dataBean) {
        AppLogger.log("LivePlayerManager", "onImLoginSuccess()");
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onImLoginSuccess(dataBean);
            }
        }
    }

    @Override
    public void onImLoginFailed(int code, String errorMsg) {
        AppLogger.log("LivePlayerManager", "onImLoginFailed()");
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onImLoginFailed(code, errorMsg);
            }
        }
    }

    @Override
    public void onImKickOutNotify(int iCode) {
        AppLogger.log("LivePlayerManager", "onImKickOutNotify()");
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onImKickOutNotify(iCode);
            }
        }
    }

    @Override
    public void onChatRoomDissolve() {
        AppLogger.log("LivePlayerManager", "onChatRoomDissolve()");
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onChatRoomDissolve();
            }
        }
    }

    @Override
    public void onForbidStatusNotify(ImLiveForbidStatus.DataBean data, boolean isForbid) {
        AppLogger.log("LivePlayerManager", "onForbidStatusNotify()");
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onForbidStatusNotify(data, isForbid);
            }
        }
    }

    @Override
    public void onUserInOutNotify(ImLiveUserInOutNotify.DataBean dataBean) {
        AppLogger.log("LivePlayerManager", "onUserInOutNotify()");
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onUserInOutNotify(dataBean);
            }
        }
    }

    @Override
    public void onAnnouncementNotify(ImLiveAnnouncement.DataBean dataBean) {
        AppLogger.log("LivePlayerManager", "onAnnouncementNotify()");
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onAnnouncementNotify(dataBean);
            }
        }
    }

    @Override
    public void onUserBatchOffline(int sender) {
        AppLogger.log("LivePlayerManager", "onUserBatchOffline()");
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onUserBatchOffline(sender);
            }
        }
    }

    @Override
    public void onVideoMsgRecordFetch(List<PullVideoMsgRecord.MessageRecord> messageRecordList) {
        AppLogger.log("LivePlayerManager", "onVideoMsgRecordFetch()");
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onVideoMsgRecordFetch(messageRecordList);
            }
        }
    }

    @Override
    public void onVideoMsgRecordFetchFailed(String error) {
        // Unlike most IM events, the failure text is included in the log.
        AppLogger.log("LivePlayerManager", "onVideoMsgRecordFetchFailed(), "
                + "error=" + error);
        if (imListeners != null) {
            for (ImListener listener : imListeners) {
                listener.onVideoMsgRecordFetchFailed(error);
            }
        }
    }

    //==============================SequenceListener==============================
    @Override
    public void onSequenceCallback(long sequence) {
        // The sequence is logged and then passed to every adapter together with a player position.
        AppLogger.log("LivePlayerManager", "onSequenceCallback(), sequence=" + sequence);

        if (sequenceListeners != null) {
            for (SequenceListenerAdapter listener : sequenceListeners) {
                // getCurrentPosition is called once per listener inside the loop, so two adapters
                // can see slightly different positions for the same sequence.
                listener.onRangeChanged(sequence, sdk.getCurrentPosition());
            }
        }
    }
}
