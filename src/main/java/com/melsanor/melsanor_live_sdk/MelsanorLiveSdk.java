/*
 * Wraps a streaming SDK behind one facade that hands almost every call to a per-instance
 * SdkInitializer. The initializer owns two objects that the other methods fetch again on each
 * call: a BaseSdkPresenter for room, chat, question, raffle and promotion events, and a
 * PptAndVideoManager for the video and slide views and playback. One of the init variants is meant
 * to run first, and most methods then throw NullPointerException with "please invoke init()
 * first!" when the object they need is absent. Listener setters check the presenter's runtime type
 * and do nothing when it is unsupported. onStop, onResume, setMediaController, getVolume and
 * setVolume skip the work instead of throwing, and onDestroy clears the image cache and releases
 * the initializer.
 */
package com.melsanor.melsanor_live_sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IMediaController;
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IRenderView;
import com.melsanor.melsanor_live_sdk.listener.CoursewareListener;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.listener.OnClusterListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.listener.OnQuestionListener;
import com.melsanor.melsanor_live_sdk.listener.OnRaffleListener;
import com.melsanor.melsanor_live_sdk.listener.OnReceiveRoomInfoListener;
import com.melsanor.melsanor_live_sdk.listener.PlayerListener;
import com.melsanor.melsanor_live_sdk.listener.PromotesClickListener;
import com.melsanor.melsanor_live_sdk.listener.PromotesListener;
import com.melsanor.melsanor_live_sdk.listener.SequenceListener;
import com.melsanor.melsanor_live_sdk.presenter.BaseSdkPresenter;
import com.melsanor.melsanor_live_sdk.presenter.LivePresenter;
import com.melsanor.melsanor_live_sdk.presenter.PromotesReceiver;
import com.melsanor.melsanor_live_sdk.presenter.PseudoLivePresenter;
import com.melsanor.melsanor_live_sdk.utils.Constant;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.melsanor.melsanor_live_sdk.utils.SimpleImageLoader;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;
import com.melsanor.melsanor_live_sdk.widget.MediaPlayerControl;
import com.melsanor.melsanor_live_sdk.widget.answerQuestion.AnswerQuestionWidget;
import com.melsanor.melsanor_live_sdk.widget.answerQuestion.QuestionWidgetInterface;
import com.melsanor.melsanor_live_sdk.widget.marketTools.PromoteWidget;
import com.melsanor.melsanor_live_sdk.widget.raffle.RaffleDialog;

import java.util.Objects;

public class MelsanorLiveSdk implements MediaPlayerControl {

    private static final String TAG = "MelsanorLiveSdk";
    /**
     * Each facade holds its own initializer, so presenter, manager and render settings belong to
     * this instance only.
     */
    private SdkInitializer mInitializer = new LiveSdkInitializer();

    /**
     * Returns a fresh object on every call rather than a shared one, so a caller must keep the
     * instance it initialised; a second getInstance() result has no presenter or manager and its
     * checked methods throw.
     */
    public static MelsanorLiveSdk getInstance() {
        return new MelsanorLiveSdk();
    }

    /**
     * 初始化，必须首先执行
     */
    public void init(ViewGroup videoContainer, ViewGroup pptContainer, String sToken, String sUserID, String nickName,
                     boolean needPseudo, String sPlayBackId, OnAuthListener onAuthListener) {

        // Forwards the containers, credentials, pseudo flag, playback id and auth callback
        // unchanged; the null checks in the other methods name init() as the required first step.
        mInitializer.init(videoContainer, pptContainer, sToken, sUserID, nickName, needPseudo, sPlayBackId, onAuthListener);
    }

    /**
     * 带邀请码登录
     * @param needPseudo 是否需要伪直播
     * @param sPlayBackId 回放id
     */
    public void initWithInviteCode(ViewGroup videoContainer, ViewGroup pptContainer, String sToken, String sUserID, String nickName,
                     boolean needPseudo, String sPlayBackId, OnAuthListener onAuthListener) {
        mInitializer.initWithInviteCode(videoContainer, pptContainer, sToken, sUserID, nickName, needPseudo, sPlayBackId, onAuthListener);
    }

    /**
     * Takes a prebuilt PlatformInitParam in place of separate token, user id and nickname
     * arguments.
     */
    public void initSDK(ViewGroup videoContainer, ViewGroup pptContainer, boolean needPseudo, String sPlayBackId,
                        PlatformInitParam param) {
        mInitializer.initSDK(videoContainer, pptContainer, needPseudo, sPlayBackId, param);
    }

    /**
     * Has no needPseudo argument; the choice is left to the initializer method it calls.
     */
    public void initSDKWithPseudoLive(ViewGroup videoContainer, ViewGroup pptContainer, String sPlayBackId,
                                      PlatformInitParam param) {
        mInitializer.initSDKWithPseudoLive(videoContainer, pptContainer, sPlayBackId, param);
    }

    /**
     * 竖版直播
     * @see #init(ViewGroup, ViewGroup, String, String, String, boolean, String, OnAuthListener)
     */
    public void initPortraitLive(ViewGroup videoContainer, String sToken, String sUserID, String nickName, OnAuthListener onAuthListener) {
        // The portrait variants pass only a video container, with no slide container and no pseudo
        // or playback arguments.
        mInitializer.initPortraitLive(videoContainer, sToken, sUserID, nickName, onAuthListener);
    }

    /**
     * 竖版直播带邀请码登录
     * @see #init(ViewGroup, ViewGroup, String, String, String, boolean, String, OnAuthListener)
     */
    public void initPortraitLiveWithInviteCode(ViewGroup videoContainer, String sToken, String sUserID,
                                               String nickName, OnAuthListener onAuthListener) {
        mInitializer.initPortraitLiveWithInviteCode(videoContainer, sToken, sUserID, nickName, onAuthListener);
    }

    /**
     * 设置直播服务器
     */
    public void setEnvironment(LiveNetEnv.Env env) {
        // LiveNetEnv is called statically, so the chosen environment is not tied to this facade
        // instance.
        LiveNetEnv.setEnvironment(env);
    }

    /**
     * 自定义host
     */
    public void setHost(String address, String port, String videoPort) {
        LiveNetEnv.setHost(address, port, videoPort);
    }

    /**
     * 恢复直播
     */
    public void reload() {
        // Needs an existing presenter, then calls launch() on the same initializer again without
        // creating a new presenter here.
        checkPresenter();
        mInitializer.launch();
    }

    private void checkPresenter() {
        // requireNonNull throws NullPointerException with this message when the initializer has no
        // presenter yet.
        Objects.requireNonNull(getSdkPresenter(), "please invoke init() first!");
    }

    private void checkPvManager() {
        Objects.requireNonNull(getPvManager(), "please invoke init() first!");
    }

    //------------------------------------------------------------
    //------------------------  监听器  ------------------------
    //------------------------------------------------------------

    public void setImListener(ImListener imListener) {
        checkPresenter();
        getSdkPresenter().setImListener(imListener);
    }

    /**
     * Both checks run before either registration, so a missing manager stops the presenter from
     * getting the listener as well.
     */
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        checkPresenter();
        checkPvManager();
        getSdkPresenter().setOnErrorListener(onErrorListener);
        getPvManager().setOnErrorListener(onErrorListener);
    }

    public void setOnLiveListener(OnLiveListener onLiveListener) {
        checkPresenter();
        // Only LivePresenter and PseudoLivePresenter accept this listener; any other presenter
        // type is ignored without an error.
        if (getSdkPresenter() instanceof LivePresenter) {
            ((LivePresenter) getSdkPresenter()).setOnLiveListener(onLiveListener);
        } else if (getSdkPresenter() instanceof PseudoLivePresenter) {
            ((PseudoLivePresenter) getSdkPresenter()).setOnLiveListener(onLiveListener);
        }
    }

    public void setOnReceiveRoomInfoListener(OnReceiveRoomInfoListener listener) {
        checkPresenter();
        getSdkPresenter().setOnRoomInfoListener(listener);
    }

    public void setOnClusterListener(OnClusterListener onClusterListener) {
        checkPresenter();
        // Only a LivePresenter takes a cluster listener; for other presenter types the call has no
        // effect.
        if (getSdkPresenter() instanceof LivePresenter) {
            ((LivePresenter) getSdkPresenter()).setOnClusterListener(onClusterListener);
        }
    }

    /**
     * 绑定答题控件：接收题目，并把提交的答案交给直播presenter
     */
    public void setQuestionWidget(QuestionWidgetInterface questionWidget) {
        // The widget is anchored to the slide container taken from the manager, so the manager
        // must already exist when this runs.
        questionWidget.setAnchorView(getPvManager().getPptContainer());
        this.setOnQuestionListener(questionWidget);
        // Answers submitted through the widget go to submitQuestionAnswer, which forwards them
        // only to a LivePresenter.
        questionWidget.setSubmitListener(new AnswerQuestionWidget.SubmitListener() {
            @Override
            public void onSubmit(View view, String answer) {
                submitQuestionAnswer(answer);
            }
        });
    }

    private void setOnQuestionListener(OnQuestionListener onQuestionListener) {
        checkPresenter();
        if (getSdkPresenter() instanceof LivePresenter) {
            ((LivePresenter) getSdkPresenter()).setOnQuestionListener(onQuestionListener);
        }
    }

    private void submitQuestionAnswer(String answer) {
        // Returns quietly when there is no presenter or it is not a LivePresenter, so a submission
        // after a failed or pseudo init is dropped.
        if (getSdkPresenter() == null || !(getSdkPresenter() instanceof LivePresenter)) return;
        ((LivePresenter) getSdkPresenter()).submitQuestionAnswer(answer);
    }

    private void setOnRaffleListener(OnRaffleListener onRaffleListener) {
        checkPresenter();
        if (getSdkPresenter() instanceof LivePresenter) {
            ((LivePresenter) getSdkPresenter()).setOnRaffleListener(onRaffleListener);
        }
    }

    /**
     * The dialog is registered as the raffle listener, which only a LivePresenter accepts.
     */
    public void setRaffleWidget(RaffleDialog raffleDialog) {
        checkPresenter();
        this.setOnRaffleListener(raffleDialog);
    }

    public void setPromotesListener(PromotesListener promotesListener) {
        checkPresenter();
        // Presenters are matched by the PromotesReceiver interface rather than a concrete class,
        // so any presenter implementing it gets the listener.
        if (getSdkPresenter() instanceof PromotesReceiver) {
            ((PromotesReceiver) getSdkPresenter()).setPromotesListener(promotesListener);
        }
    }

    /**
     * 推广活动窗体
     */
    public void setPromoteWidget(PromotesClickListener promotesClickListener) {
        // The click listener is set on the manager, which holds the promote popup, while incoming
        // promotion data is routed through setPromotesListener on the presenter.
        checkPvManager();
        getPvManager().setPromoteClickListener(promotesClickListener);
    }

    public PromoteWidget getPromoteWidget() {
        checkPvManager();
        return getPvManager().getPromotePopup();
    }

    public void setPlayerListener(PlayerListener playerListener) {
        checkPvManager();
        getPvManager().setPlayerListener(playerListener);
    }

    public void setSequenceListener(SequenceListener sequenceListener) {
        checkPvManager();
        getPvManager().setSequenceListener(sequenceListener);
    }

    public void setCoursewareListener(CoursewareListener coursewareListener) {
        checkPvManager();
        getPvManager().setCoursewareListener(coursewareListener);
    }

    //--------------------------------------------
    //--------------------其他--------------------

    public void setVideoContainer(ViewGroup videoContainer) {
        checkPvManager();
        getPvManager().setVideoContainer(videoContainer);
    }

    public void setPptContainer(ViewGroup pptContainer) {
        checkPvManager();
        getPvManager().setPptContainer(pptContainer);
    }

    /**
     * 退出直播
     */
    public void onDestroy() {
        // The image cache is cleared even when there is no initializer, and release() is called
        // only when one exists.
        SimpleImageLoader.getInstance().clearLiveCache();
        if (mInitializer != null) {
            mInitializer.release();
        }
    }

    /**
     * Each MediaPlayerControl method checks for the manager and passes the call to it unchanged.
     */
    @Override
    public void start() {
        checkPvManager();
        getPvManager().start();
    }

    @Override
    public void pause() {
        checkPvManager();
        getPvManager().pause();
    }

    @Override
    public int getDuration() {
        checkPvManager();
        return getPvManager().getDuration();
    }

    @Override
    public int getCurrentPosition() {
        checkPvManager();
        return getPvManager().getCurrentPosition();
    }

    /**
     * The position is passed through unconverted, so its unit is whatever the manager's seekTo
     * uses.
     */
    @Override
    public void seekTo(int i) {
        checkPvManager();
        getPvManager().seekTo(i);
    }

    @Override
    public boolean isPlaying() {
        checkPvManager();
        return getPvManager().isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        checkPvManager();
        return getPvManager().getBufferPercentage();
    }

    @Override
    public void setSpeed(float speed) {
        checkPvManager();
        getPvManager().setSpeed(speed);
    }

    @Override
    public long getTcpSpeed() {
        checkPvManager();
        return getPvManager().getTcpSpeed();
    }

    @Override
    public String getTcpSpeedText() {
        checkPvManager();
        return getPvManager().getTcpSpeedText();
    }

    public IRenderView getRenderView() {
        checkPvManager();
        return getPvManager().getRenderView();
    }

    public void setHudView(TableLayout tableLayout) {
        checkPvManager();
        // The HUD table goes to the manager's video view rather than to the render view.
        getPvManager().getVideoView().setHudView(tableLayout);
    }

    public void setPptFailFlag(boolean canSwitch) {
        // Sets a static flag in Constant with no manager check, so it can be called at any time
        // and is shared by all instances.
        Constant.isPptError = canSwitch;
    }

    public void setVideoFailFlag(boolean canSwitch) {
        Constant.isVideoError = canSwitch;
    }

    public boolean isPptAndVideoWork() {
        checkPvManager();
        return getPvManager().isPptAndVideoWork();
    }

    public void exchangeVideoAndPpt() {
        checkPvManager();
        getPvManager().exchangeVideoAndPpt();
    }

    public void onStop() {
        // Lifecycle callbacks skip the work when there is no manager, so they can be forwarded
        // from an activity before or after init without throwing.
        if (getPvManager() != null) {
            getPvManager().onStop();
        }
    }

    public void onResume() {
        if (getPvManager() != null) {
            getPvManager().onResume();
        }
    }

    public void setMediaController(IMediaController mediaController) {
        // Unlike the checked setters, this drops the controller when the manager is absent.
        if (getPvManager() != null) {
            getPvManager().setMediaController(mediaController);
        }
    }

    /**
     * 日志级别
     */
    public void setLogLevel(int logLevel) {
        LogUtil.setLogLevel(logLevel);
    }

    public void setRenderType(int type) {
        // Forwarded with no presenter or manager check; the initializer alone decides how the type
        // is used.
        mInitializer.setRenderType(type);
    }

    public void setShortVideoParam(long batchId, long stageId, long uid, String nickName) {
        // The constructor argument order differs from this method's: uid and nickName come first,
        // then batchId and stageId.
        ShortVideoLoginParam param = new ShortVideoLoginParam(uid, nickName, batchId, stageId);
        mInitializer.setExtraParam(param);
    }

    /**
     * 发送IM消息
     */
    public void sendMsg(String message, int type) {
        checkPresenter();
        // Only LivePresenter and PseudoLivePresenter can send; with other presenter types the
        // message is dropped.
        if (getSdkPresenter() instanceof LivePresenter) {
            ((LivePresenter) getSdkPresenter()).sendMsg(message, type);
        } else if (getSdkPresenter() instanceof PseudoLivePresenter) {
            ((PseudoLivePresenter) getSdkPresenter()).sendMsg(message, type);
        }
    }

    public void sendMsg(String message) {
        checkPresenter();
        if (getSdkPresenter() instanceof LivePresenter) {
            ((LivePresenter) getSdkPresenter()).sendMsg(message);
        } else if (getSdkPresenter() instanceof PseudoLivePresenter) {
            ((PseudoLivePresenter) getSdkPresenter()).sendMsg(message);
        }
    }

    private PptAndVideoManager getPvManager() {
        // Not cached: every call asks the initializer, so objects replaced by a later init or
        // reload are picked up.
        return mInitializer.getPvManager();
    }

    private BaseSdkPresenter getSdkPresenter() {
        return mInitializer.getSdkPresenter();
    }

    public float getVolume() {
        if (null != getPvManager()) {
            return getPvManager().getVolume();
        }
        // Falls back to 1 when there is no manager, so callers get a value even before init.
        return 1;
    }

    public void setVolume(float volume) {
        // Without a manager the volume change is ignored and is not applied to a manager created
        // later.
        if (null != getPvManager()) {
            getPvManager().setVolume(volume);
        }
    }
}
