/*
 * Keeps an IjkVideoView-based player and a courseware view in step, so that slides follow video
 * time for either a live stream or a playback playlist, chosen once at construction. Playback time
 * arrives through onVideoSyncSequenceCallback and live time arrives as info code 802. Both are
 * reduced to whole seconds, filtered for repeats through prePlaybackSyncSeq, and passed to the
 * CoursewareSynchronizer singleton and the SequenceListener. In playback the same ticks also ask
 * the PptAndVideoContract mediator for snapshots and IM records in 10-second windows. Player info
 * and error callbacks drive buffering reports, a buffering timeout that resumes the player, and
 * delayed reconnects. onDestroy releases the player, the synchronizer and both containers, after
 * which null-guarded calls do nothing.
 */
package com.melsanor.melsanor_live_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.melsanor.melsanor_live_sdk.config.SLConfig;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareSynchronizer;
import com.melsanor.melsanor_live_sdk.courseware.ui.CourseWareView;
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IMediaController;
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IRenderView;
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView;
import com.melsanor.melsanor_live_sdk.listener.CoursewareListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.PlayerListener;
import com.melsanor.melsanor_live_sdk.listener.PromotesClickListener;
import com.melsanor.melsanor_live_sdk.listener.SequenceListener;
import com.melsanor.melsanor_live_sdk.player.SLLivePLayer;
import com.melsanor.melsanor_live_sdk.player.SLPlaybackPlayer;
import com.melsanor.melsanor_live_sdk.report.SpeedRecorder;
import com.melsanor.melsanor_live_sdk.report.SunlandLiveReporter;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.melsanor.melsanor_live_sdk.utils.PreLoadManager;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;
import com.melsanor.melsanor_live_sdk.widget.MediaPlayerControl;
import com.melsanor.melsanor_live_sdk.widget.PptTopLayer;
import com.melsanor.melsanor_live_sdk.widget.marketTools.PromoteWidget;

import java.lang.ref.SoftReference;
import java.util.Objects;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * <p>可用于管理Ppt及视频的播放、同步</p>
 * <p>若直播需要自己加载Ppt，还需调用{@link #setCoursewareListener(CoursewareListener)}</p>
 */
public class PptAndVideoManager implements
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener, IjkVideoView.DemandVideoCallback, MediaPlayerControl, CoursewareListener {

    private static final String TAG = PptAndVideoManager.class.getSimpleName();

    /**
     * Seconds added to the current sync second to give the end of each IM fetch window; seq 68000
     * ms gives an end of 78.
     */
    private static final long INTERVAL = 10;//时间间隔(s)
    /**
     * Retry budget for onError: errors seen at counts 0, 1 and 2 still retry, while an error
     * arriving at count 3 is reported and passed to onErrorListener.
     */
    private static final int MAX_RECONNECT = 3;//最大重连次数
    /**
     * Delay before each retry runnable runs, so reconCount only rises after this wait.
     */
    private static final long RECON_INTERVAL = 5000;//重连间隔 ms
    /**
     * Message code posted to timeoutHandler; every reset of the buffering check removes it.
     */
    private static final int IJK_RETRY_BY_TIMEOUT = 1010;
    private Context mContext;
    private CoursewareListener courseWareListener;//解析ppt图片地址监听
    private PlayerListener playerListener;
    private SequenceListener sequenceListener;
    private OnErrorListener onErrorListener;
    /**
     * Last value given to onStateChanged. Only value 2 lets live errors and buffering reports
     * through, and values 3 or 4 stop the player.
     */
    private boolean isLive;
    private int mLiveState;
    //PPT
    private CourseWareView courseWareView;
    private ViewGroup pptContainer;
    //VIDEO
    private IjkVideoView mIjkVideoView;
    private ViewGroup videoContainer;
    private PptAndVideoContract mediator;
    /**
     * Set by markIsOffline; suppresses buffering reports and the stream load report.
     */
    private boolean isOffline;
    /**
     * Raised by seekTo or by info 10100, and consumed by the next playback buffering report, which
     * it skips once.
     */
    private boolean isSeeking;
    //首次播放出现错误时的时间位置
    private int errorPosition;
    //IJK重连次数
    private int reconCount;
    /**
     * True after prepare or first render, false after an error that is not retried; read by
     * isPptAndVideoWork.
     */
    private boolean isPlayerFine;
    /**
     * Guards the timeout message: a message that slips through after buffering ended finds this
     * false and does nothing.
     */
    private boolean isBuffering;
    private SunlandLiveReporter sunlandLiveReporter;
    /**
     * Stamped when buffering starts and zeroed by calculateLoadTime after each report.
     */
    private long bufferStartTime;
    /**
     * Set when a stream or playlist is handed to the player and cleared once the first render time
     * is reported, so load time is reported once per start.
     */
    private long streamLoadBeginTime;
    /**
     * Built with the Handler(Callback) constructor, so it binds to the Looper of the thread that
     * constructs the manager; that thread must have a Looper, and messages run on it.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Acts only while buffering is still flagged: it seeks back for playback, then resumes
            // the same view.
            if (msg.what == IJK_RETRY_BY_TIMEOUT && isBuffering) {
                seekToErrorPosition();
                mIjkVideoView.resume();
                LogUtil.d("---------------ijkplayer超时，自动重连 | errorPosition: " + errorPosition + "-----------------");
            }
            return true;
        }
    });
    //网速记录
    private SpeedRecorder mSpeedReporter;
    /**
     * Armed at construction, on prepare and on info 110111; the first nonzero sync second after
     * arming fetches a snapshot and counts as a first sync.
     */
    private Boolean needUpdateSnapShoot = true;
    //上次同步操作序列
    private long prePlaybackSyncSeq;
    //上次拉取消息的结束时间
    private long lastEndTime = 0;
    /**
     * Created lazily by the first popupPromote call and reused afterwards, keeping the click
     * listener it was built with.
     */
    private PromoteWidget promotePopup;
    private PromotesClickListener promoteClickListener;
    /**
     * 直播同步序列
     */
    private long sequence;
    /**
     * 拉取操作序列
     */
    private long pullOperationSeq;
    /**
     * 播放器回调的初始Ppt操作标记
     */
    private int initPptOperation = 0;

    /**
     * Attaches both views full size to their containers; init must run first because it creates
     * both views.
     */
    public PptAndVideoManager(Context context, ViewGroup pptContainer, ViewGroup videoContainer, boolean isLive, int refWidth, int refHeight) {
        this.pptContainer = pptContainer;
        init(context, videoContainer, isLive, refWidth, refHeight);
        ViewGroup.LayoutParams pptParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.pptContainer.addView(courseWareView, pptParam);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.videoContainer.addView(mIjkVideoView, params);
    }

    /**
     * Video-only variant. The courseware view is still created and wired to the synchronizer but
     * never attached, and pptContainer stays null, so exchangeVideoAndPpt throws and
     * setMediaController does nothing.
     */
    public PptAndVideoManager(Context context, ViewGroup videoContainer, boolean isLive, int width, int height) {
        init(context, videoContainer, isLive, width, height);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.videoContainer.addView(mIjkVideoView, params);
    }

    /**
     * Order matters here. The courseware view must exist before it is registered as the
     * synchronizer's operation listener, and isLive must be set before initIjkPlayer picks the
     * player class.
     */
    private void init(Context context, ViewGroup videoContainer, boolean isLive, int refWidth, int refHeight) {
        this.mContext = context;
        this.isLive = isLive;
        this.videoContainer = videoContainer;
        courseWareView = new CourseWareView(mContext);
        CoursewareSynchronizer.getInstance().setOperationListener(courseWareView);
        sunlandLiveReporter = new SunlandLiveReporter();
        initIjkPlayer(refWidth, refHeight);
        addPptTopLayer();
    }

    private void addPptTopLayer() {
    }

    /**
     * The live or playback subclass chosen here is what later casts rely on, in startLivePlay,
     * startPlayback, markIsOffline and seekToErrorPosition; calling the one for the other mode
     * throws ClassCastException.
     */
    private void initIjkPlayer(int refWidth, int refHeight) {
        IjkMediaPlayer.loadLibrariesOnce(null);
        // Paired with native_profileEnd in stopIjkplayer.
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        if (this.isLive) {
            mIjkVideoView = new SLLivePLayer(this.mContext, refWidth, refHeight);
        } else {
            mIjkVideoView = new SLPlaybackPlayer(this.mContext, refWidth, refHeight);
        }

        mIjkVideoView.setBackgroundColor(mContext.getResources().getColor(android.R.color.black));
        mIjkVideoView.setKeepScreenOn(true);
        // The manager is the single receiver for every player callback; releaseIjkplayer clears
        // each of these registrations.
        mIjkVideoView.setOnPreparedListener(this);
        mIjkVideoView.setOnCompletionListener(this);
        mIjkVideoView.setOnSeekCompletionListener(this);
        mIjkVideoView.setOnErrorListener(this);
        mIjkVideoView.setOnInfoListener(this);
        mIjkVideoView.setDemandVideoCallback(this);

        // The recorder holds the view only through a soft reference.
        mSpeedReporter = new SpeedRecorder(new SoftReference<>(mIjkVideoView));
    }

    public void onResume() {

    }

    public void onStop() {

    }

    /**
     * Order: the pending timeout is cancelled and the view released, then the shared synchronizer
     * is destroyed and both containers emptied. Afterwards the null-guarded methods become no-ops,
     * but getRenderView would throw.
     */
    public void onDestroy() {
        resetBufferingTimeoutCheck();
        releaseIjkplayer();
        CoursewareSynchronizer.getInstance().destroy();
        if (null != pptContainer) {
            pptContainer.removeAllViews();
            pptContainer = null;
        }
        if (null != videoContainer) {
            videoContainer.removeAllViews();
            videoContainer = null;
        }
        playerListener = null;
        courseWareListener = null;
        onErrorListener = null;
        sequenceListener = null;
        mediator = null;
        mContext = null;
    }

    /**
     * 交换视频和ppt显示画面
     */
    public void exchangeVideoAndPpt() {
        // The check reads the constructor containers, which keep their values after a swap; only
        // the views change parents.
        if (null == pptContainer || null == videoContainer) {
            throw new NullPointerException("video or ppt container can not be null");
        }
        // The PPT parent is read before setPptContainer detaches the PPT view, because afterwards
        // it could not be read. If either view has no parent, the null reaches requireNonNull and
        // throws.
        ViewGroup pptParent = getPptParent();
        setPptContainer(getVideoParent());
        setVideoContainer(pptParent);
    }

    private ViewGroup getPptParent() {
        if (getPPTView().getParent() == null) {
            return null;
        }
        return (ViewGroup) getPPTView().getParent();
    }

    private ViewGroup getVideoParent() {
        if (getVideoView().getParent() == null) {
            return null;
        }
        return (ViewGroup) getVideoView().getParent();
    }

    private void removePPTViewFromParent() {
        if (getPptParent() != null) {
            getPptParent().removeView(getPPTView());
        }
    }

    private void removeVideoViewFromParent() {
        if (getVideoParent() != null) {
            getVideoParent().removeView(getVideoView());
        }
    }

    public void setVideoContainer(ViewGroup videoParent) {
        Objects.requireNonNull(videoParent, "Video container can not be null");
        removeVideoViewFromParent();
        // Index 0 places the view first among the parent's children, so it draws beneath siblings
        // already there.
        videoParent.addView(getVideoView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPptContainer(ViewGroup pptParent) {
        Objects.requireNonNull(pptParent, "PPT container can not be null");
        removePPTViewFromParent();
        pptParent.addView(getPPTView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置回放时间点信息监听
     *
     * @param sequenceListener
     */
    public void setSequenceListener(SequenceListener sequenceListener) {
        this.sequenceListener = sequenceListener;
    }

    /**
     * 设置Ijkplayer播放回调监听
     *
     * @param playerListener
     */
    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * 设置Ijkplayer播放错误监听
     *
     * @param onErrorListener
     */
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    /**
     * 设置PPT加载回调监听
     *
     * @param listener 解析ppt图片地址监听
     */
    public void setCoursewareListener(CoursewareListener listener) {
        this.courseWareListener = listener;
        // Routes the view's load events through this manager's CoursewareListener methods, which
        // forward them to the listener stored above.
        courseWareView.setListener(this);
    }

    /**
     * 设置中介者
     *
     * @param mediator
     */
    public void setMediator(PptAndVideoContract mediator) {
        this.mediator = mediator;
    }

    /**
     * For live managers only; the load-time clock started here stops at the first render.
     */
    public void startLivePlay(PlayUrlInfo liveStreamInfo) {
        if (null != mIjkVideoView) {
            streamLoadBeginTime = System.currentTimeMillis();
            ((SLLivePLayer) mIjkVideoView).setLivePlayUrlInfo(liveStreamInfo);
        }
    }

    /**
     * For playback managers only; it starts the same load-time clock as the live path.
     */
    public void startPlayback(PlaybackUrlInfo playlist) {
        if (null != mIjkVideoView) {
            streamLoadBeginTime = System.currentTimeMillis();
            ((SLPlaybackPlayer) mIjkVideoView).setVideoPlaylist(playlist);
        }
    }

    /**
     * The live extra is a count of seconds: begin 125 gives seq 125000 ms, and avoidSameSeq turns
     * that back into 125 for its repeat check.
     */
    private void onLiveSyncSequenceCallback(int begin) {
        if (!isLive) {
            return;
        }
        long seq = begin * 1000L;
        if (avoidSameSeq(seq)) {
            return;
        }
        // Stored for getLiveSequence.
        this.sequence = seq;
        executeOperation(seq);
        LogUtil.d("同步", "---------直播同步序列:" + sequence + " 时间：" + TimeUtils.millis2String(sequence) + "---------");
    }

    /**
     * Works in whole seconds and is shared by the live and playback paths. Playback ticks 125400
     * and 125900 both map to 125, so only the first one applies operations. Returns true for a
     * repeat.
     */
    private boolean avoidSameSeq(long seq) {
        seq = seq / 1000L;
        if (prePlaybackSyncSeq == seq) {
            //保证执行一次操作序列
            return true;
        }
        prePlaybackSyncSeq = seq;
        return false;
    }

    /**
     * Applies courseware operations at seq through the synchronizer singleton, then tells the
     * sequence listener.
     */
    private void executeOperation(long seq) {
        CoursewareSynchronizer.getInstance().executeOperation(seq);
        sequenceCallback(seq);
    }

    /**
     * 拉增量的指令
     * 只拉取关联视频同步信息
     *
     * @param seq
     */
    private void pullOperationAndMsg(long seq, boolean firstSync) {
        // pullOperationSeq is the next pull threshold in ms. Example: a first tick of 60000 sets
        // it to 60000, the pull fires and it becomes 70000. Ticks up to 67999 are skipped; 68000
        // fires because 70000 - 68000 = 2000, which moves it to 80000. A first sync resets the
        // threshold to the current tick.
        if (pullOperationSeq == 0 || firstSync) {
            pullOperationSeq = seq;
        }
        if(pullOperationSeq != 0 && pullOperationSeq - seq <= 2 * 1000L){
            if (null != mediator) {
                // The increment request takes the tick in ms, with 10 as the interval.
                mediator.getIncrementMsg(seq, 10);
                LogUtil.d("---------getIncrementMsg:" + seq / 1000L + " 时间：" + TimeUtils.millis2String(seq) + "---------");
                fetchVideoMsgRecord(seq, firstSync);
            }
            // Advanced even when no mediator is set, so the schedule keeps moving.
            pullOperationSeq += 10 * 1000;
        }
    }

    private void fetchVideoMsgRecord(long seq, boolean firstSync) {
        // Times here are seconds. A first sync starts at the tick itself unless initPptOperation
        // is 1; other pulls start at lastEndTime. Example: lastEndTime 70 and seq 68000 give the
        // window 70 to 78.
        long startTime = (firstSync && initPptOperation != 1) ? seq / 1000L : lastEndTime;
        long endTime = seq / 1000L + INTERVAL;
        // After a seek back to 30000 with lastEndTime 78 and initPptOperation 0, start 30 is
        // dropped and lastEndTime stays 78.
        if (excludeStartTimeError(startTime)) {
            return;
        }
        // mediator is non-null here, because the only caller invokes this inside its mediator
        // check.
        mediator.fetchVideoImRecord(startTime, endTime);
        lastEndTime = endTime;
    }

    private void sequenceCallback(long sequence) {
        if (null != sequenceListener) {
            sequenceListener.onSequenceCallback(sequence);
        }
    }

    //---------------------视频 begin---------------------------

    @Override
    public void onVideoTypeChange(int type) {
        if (playerListener != null) {
            playerListener.onVideoTypeChange(type);
        }
    }

    //视频当前播放时间序列回调
    @Override
    public void onVideoSyncSequenceCallback(long seq) {
        // Live sync comes through info 802 instead.
        if (isLive) {
            return;
        }
        if (avoidSameSeq(seq)) {
            return;
        }

        // Runs before executeOperation and the pull so that the first-sync flag is known when the
        // pull is scheduled.
        boolean isFirstGet = updateVideoSnapShoot(seq);
        executeOperation(seq);
        //按间隔拉取消息和指令(非全量)
        pullOperationAndMsg(seq, isFirstGet);
    }

    /**
     * 更新当前的图片。
     *
     * @param seq
     * @return
     */
    private boolean updateVideoSnapShoot(long seq) {
        // Consumes the armed flag on the first call. A zero tick clears the flag without taking a
        // snapshot and returns false, so the next first sync waits for re-arming.
        boolean isFirstGet = false;
        //打开或切视频时，更新当前页快照，需要等待视频渲染好
        if (needUpdateSnapShoot) {
            needUpdateSnapShoot = false;
            if (seq != 0) {
                isFirstGet = true;
                if (mediator != null) {
                    mediator.updateVideoSnapShoot(seq);
                }
            }
        }
        return isFirstGet;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        isPlayerFine = true;
        if (null != playerListener) {
            playerListener.onPrepared(mp);
        }
        if (mIjkVideoView != null) {
            // Re-arms the snapshot so the first tick of the newly prepared media fetches the
            // current page.
            needUpdateSnapShoot = true;
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (null != playerListener) {
            playerListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        String toastMessage = "onInfo(),   arg1=" + what +
                "  ,arg2=" + extra;
        switch (what) {
            // Buffering start: stamps the time for the later report, pauses speed recording and
            // preloading, and arms the timeout retry with the configured pull timeout.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (null != playerListener) {
                    playerListener.onVideoBufferingStart();
                }
                bufferStartTime = System.currentTimeMillis();
                stopRecordSpeed();
                PreLoadManager.getInstance().pause();
                startBufferingTimeoutCheck(SLConfig.getPullStreamTimeout());
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (null != playerListener) {
                    playerListener.onVideoBufferingEnd();
                }
                // The report uses bufferStartTime through calculateLoadTime, so it has to run
                // while the stamp from buffering start is still set.
                reportPlayBufferingEvent(iMediaPlayer);
                startRecordSpeed();
                PreLoadManager.getInstance().resume();
                resetBufferingTimeoutCheck();
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://视频开始整备中、视频渲染回调
                isPlayerFine = true;
                startRecordSpeed();
                PreLoadManager.getInstance().resume();
                resetBufferingTimeoutCheck();
                // Runs before reconCount is cleared, because it skips renders that follow a
                // reconnect; clearing first would report those too. The reset also gives later
                // errors a full retry budget.
                reportStreamLoadTime();
                reconCount = 0;
                if (null != playerListener) {
                    playerListener.onVideoRenderingStart();
                }
                break;
            case 802://直播同步序列回调
                onLiveSyncSequenceCallback(extra);
                break;
            case 10100://seek回调，跳过本次缓冲上报
                isSeeking = true;
                break;
            case 110111://需重新更新快照
                // Arms only when not already armed, so initPptOperation comes from the info that
                // armed the flag.
                if (!needUpdateSnapShoot) {
                    needUpdateSnapShoot = true;
                    initPptOperation = extra;
                }
                break;
        }
        return false;
    }

    private void startBufferingTimeoutCheck(long timeout) {
        // Clears any pending check first, so at most one timeout message is queued.
        resetBufferingTimeoutCheck();
        isBuffering = true;
        timeoutHandler.sendEmptyMessageDelayed(IJK_RETRY_BY_TIMEOUT, timeout);
        LogUtil.d("---------------ijkplayer超时检测 开始-----------------");
    }

    private void resetBufferingTimeoutCheck() {
        isBuffering = false;
        timeoutHandler.removeMessages(IJK_RETRY_BY_TIMEOUT);
        LogUtil.d("---------------ijkplayer超时检测 重置-----------------");
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        stopRecordSpeed();
        // Live errors outside state 2 are swallowed, with no retry and no listener call.
        if (excludeLiveCase()) {
            return true;
        }
        if (reconCount == MAX_RECONNECT) {
            reportPlayErrorEvent(mp, what, extra);
        }
        if (NetworkUtils.isConnected() && null != mIjkVideoView && reconCount < MAX_RECONNECT) {
            retryPlayer();
        } else {
            onIjkPlayerError(mp, what, extra);
            LogUtil.d("播放器重连失败!");
        }
        return true;
    }

    private boolean excludeLiveCase() {
        //直播且不处于同步状态，不获取播放器的回调
        return isLive && mLiveState != 2;
    }

    private void onIjkPlayerError(IMediaPlayer mp, int what, int extra) {
        isPlayerFine = false;
        if (null != onErrorListener) {
            onErrorListener.onPlayError(mp, what, extra);
        }
    }

    private void retryPlayer() {
        // Posted on the view to run after RECON_INTERVAL; the null check covers a release during
        // the wait.
        mIjkVideoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mIjkVideoView) {
                    seekToErrorPosition();
                    mIjkVideoView.resume();
                    reconCount++;
                    LogUtil.d("---------------ijkplayer播放错误，自动重连 " + reconCount + "次 | errorPosition: " + errorPosition + "-----------------");
                }
            }
        }, RECON_INTERVAL);
    }

    private void seekToErrorPosition() {
        if (isLive) {
            return;
        }
        //首次重连时记录当前播放位置
        if (reconCount == 0) {
            // Captured only while reconCount is 0 and cleared after use. An error at 90000 ms
            // seeks there on the first retry, while the second and third retries resume without a
            // seek because errorPosition is then 0. A position of 0 skips the seek.
            errorPosition = ((SLPlaybackPlayer) mIjkVideoView).getCurPlayItemPosition();
        }
        if (errorPosition != 0) {
            mIjkVideoView.seekTo(errorPosition);
            errorPosition = 0;
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
    }

    //---------------------视频 end---------------------------

    //---------------------ppt begin---------------------------

    @Override
    public void onCoursewareLoadSuccess(int pptId, int startIndex, int endIndex) {
        if (null != courseWareListener) {
            courseWareListener.onCoursewareLoadSuccess(pptId, startIndex, endIndex);
        }
    }

    @Override
    public void onCoursewareLoadFailed(int pptId, int startIndex, int endIndex) {
        if (null != courseWareListener) {
            courseWareListener.onCoursewareLoadFailed(pptId, startIndex, endIndex);
        }
    }

    //---------------------ppt end---------------------------

    /**
     * start playing
     */
    @Override
    public void start() {
        if (null != mIjkVideoView) {
            mIjkVideoView.start();
        }
    }

    @Override
    public void pause() {
        if (null != mIjkVideoView) {
            mIjkVideoView.pause();
        }
    }

    public void onStateChanged(int switch2State) {
        // Every state is stored. States 3 and 4 also stop and release the player, though the view
        // reference is kept.
        mLiveState = switch2State;
        if (switch2State == 3 || switch2State == 4) {
            stopIjkplayer();
        }
    }

    public void markIsOffline() {
        isOffline = true;
        // For playback managers only, because of the cast below.
        if (mIjkVideoView != null) {
            ((SLPlaybackPlayer) mIjkVideoView).markIsOffline();
        }
    }

    private void reportPlayErrorEvent(IMediaPlayer mediaPlayer, int what, int extra) {
        // Casts to IjkMediaPlayer to read the TCP speed. The report passes that speed divided by
        // 1000 as an int, and calculateLoadTime zeroes the buffer start stamp.
        long tcpSpeed = ((IjkMediaPlayer) mediaPlayer).getTcpSpeed();
        String errorDesc = "ijkplayer error: what:" + what + " extra: " + extra + " tcpSpeed: " + tcpSpeed + "|" +
                SunlandLiveUtil.formatSpeed(tcpSpeed, 1000L);
        sunlandLiveReporter.report(3, getCurPlayUrl(), calculateLoadTime(), errorDesc, (int) (tcpSpeed / 1000));
        LogUtil.dTag(TAG, errorDesc);
    }

    private void reportPlayBufferingEvent(IMediaPlayer mediaPlayer) {
        // Skips offline playback and live outside state 2. It also skips one playback buffering
        // that follows a seek, clearing isSeeking so the next buffering counts.
        if (isOffline) {
            return;
        }

        if (isLive && mLiveState != 2) {
            return;
        }
        if (!isLive && isSeeking) {
            isSeeking = false;
            return;
        }
        long tcpSpeed = ((IjkMediaPlayer) mediaPlayer).getTcpSpeed();
        sunlandLiveReporter.report(1, getCurPlayUrl(), calculateLoadTime(), SunlandLiveUtil.fetchVideoCachedDuration((IjkMediaPlayer) mediaPlayer), (int) (tcpSpeed / 1000), mSpeedReporter.getNetSpeed());
    }

    private void reportStreamLoadTime() {
        // Skipped after any reconnect, for offline content, and once the begin time has been
        // consumed.
        if (reconCount != 0 || isOffline || streamLoadBeginTime == 0) {
            return;
        }
        sunlandLiveReporter.report(9, getCurPlayUrl(), System.currentTimeMillis() - streamLoadBeginTime, "", 0);
        streamLoadBeginTime = 0;
    }

    private String getCurPlayUrl() {
        return null != mIjkVideoView ? mIjkVideoView.getUri().toString() : "";
    }

    private void startRecordSpeed() {
        mSpeedReporter.start();
    }

    private void stopRecordSpeed() {
        mSpeedReporter.stop();
    }

    /**
     * Milliseconds elapsed since buffering began; zeroing the stamp means each buffering start is
     * used only once.
     */
    private long calculateLoadTime() {
        long begin = System.currentTimeMillis();
        long loadDelay = begin - bufferStartTime;
        bufferStartTime = 0;
        return loadDelay;
    }

    public IRenderView getRenderView() {
        // Has no null check, so it must be called before onDestroy.
        return mIjkVideoView.getRenderView();
    }

    /**
     * 获取当前播放时间
     *
     * @return
     */
    @Override
    public int getCurrentPosition() {
        return null != mIjkVideoView ? mIjkVideoView.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return null != mIjkVideoView ? mIjkVideoView.getDuration() : 0;
    }

    public CourseWareView getPPTView() {
        return courseWareView;
    }

    public IjkVideoView getVideoView() {
        return mIjkVideoView;
    }

    /**
     * 获取当前流速度
     *
     * @return
     */
    @Override
    public String getTcpSpeedText() {
        return null != mIjkVideoView ? mIjkVideoView.getTcpSpeedText() : "0 KB/s";
    }

    @Override
    public long getTcpSpeed() {
        return null != mIjkVideoView ? mIjkVideoView.getTcpSpeed() : 0;
    }

    @Override
    public void setSpeed(float rate) {
        if (null != mIjkVideoView) {
            mIjkVideoView.setSpeed(rate);
        }
    }

    @Override
    public void seekTo(int msec) {
        if (null != mIjkVideoView) {
            mIjkVideoView.seekTo(msec);
            // Marks the seek so that the buffering it causes is not reported.
            isSeeking = true;
        }
    }

    @Override
    public boolean isPlaying() {
        return null != mIjkVideoView && mIjkVideoView.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return null != mIjkVideoView ? mIjkVideoView.getBufferPercentage() : 0;
    }

    public void setMediaController(IMediaController controller) {
        // Needs pptContainer, so it is ignored on a video-only manager or after onDestroy; the
        // controller is anchored to the PPT container.
        if (null != pptContainer) {
            mIjkVideoView.setMediaController(controller, pptContainer);
        }
    }

    public ViewGroup getPptContainer() {
        return this.pptContainer;
    }

    /**
     * 释放播放器资源
     */
    private void releaseIjkplayer() {
        // Stops the player first, then detaches every callback so no late event reaches this
        // manager, and finally drops the view reference that the null checks elsewhere test.
        stopIjkplayer();
        if (mIjkVideoView != null) {
            mIjkVideoView.setOnPreparedListener(null);
            mIjkVideoView.setOnCompletionListener(null);
            mIjkVideoView.setOnSeekCompletionListener(null);
            mIjkVideoView.setOnErrorListener(null);
            mIjkVideoView.setOnInfoListener(null);
            mIjkVideoView.setDemandVideoCallback(null);
            mIjkVideoView = null;
        }
    }

    private void stopIjkplayer() {
        stopRecordSpeed();
        resetBufferingTimeoutCheck();
        if (mIjkVideoView != null) {
            // stopPlayback runs before release(true); the profile end below runs even when there
            // is no view.
            mIjkVideoView.stopPlayback();
            mIjkVideoView.release(true);
        }
        IjkMediaPlayer.native_profileEnd();
    }

    public long getVideoCacheDuration() {
        return null == mIjkVideoView ? 0 : mIjkVideoView.getVideoCacheDuration();
    }

    public long getLiveSequence() {
        // Last live sequence in ms, or 0 before any live sync.
        return sequence;
    }

    /**
     * Implemented by the host to supply playback sync data: increment messages keyed by ms ticks,
     * snapshots on the first tick after arming, and IM records for second-based windows.
     */
    public interface PptAndVideoContract {
        /**
         * 获取直播增量IM消息
         *
         * @param seq
         * @param interval 时间间隔
         */
        void getIncrementMsg(long seq, int interval);

        void updateVideoSnapShoot(long seq);

        /**
         * 回放获取指定时间段的IM消息
         *
         * @param start
         * @param end
         */
        void fetchVideoImRecord(long start, long end);
    }

    public float getVolume() {
        // Defaults to full volume 1.0 when there is no view.
        return null != mIjkVideoView ? mIjkVideoView.getVolume() : 1.f;
    }

    private boolean excludeStartTimeError(long startTime) {
        // True only when initPptOperation is 0 or 1 and the start lies before the last window end.
        return (initPptOperation == 0 || initPptOperation == 1) && startTime < lastEndTime;
    }

    public void setVolume(float left) {
        if (mIjkVideoView != null) {
            mIjkVideoView.setVolume(left);
        }
    }

    public void setPromoteClickListener(PromotesClickListener promoteClickListener) {
        this.promoteClickListener = promoteClickListener;
    }

    public void popupPromote(Promote promote, String extra, int voiceClose) {
        // Does nothing without a click listener. Operate 0 shows and any other value
        // force-dismisses; the widget is created before that choice, so a dismiss can create one
        // first.
        if (promoteClickListener == null) {
            return;
        }
        boolean IsShow = promote.getOperate() == 0;
        if (promotePopup == null) {
            promotePopup = new PromoteWidget(mContext, promoteClickListener);
        }
        if (IsShow) {
            try {
                // A null or empty data list shows nothing.
                int size = promote.getData() == null ? 0 : promote.getData().size();
                if (size == 0) {
                    return;
                }
                promotePopup.setPromoteData(promote, extra, voiceClose);
                // Shows only when the context given at construction is an Activity.
                if (mContext instanceof Activity) {
                    promotePopup.show((Activity) mContext);
                }
            } catch (Throwable e) {
                // Any failure in filling or showing is caught and shown as a long toast with the
                // error text.
                ToastUtils.showLong("商品弹出异常:" + e.toString());
            }
        } else {
            promotePopup.forceDismiss();
        }
    }

    public boolean isPptAndVideoWork() {
        // True only while the player is fine and the courseware view reports that it is playing.
        return isPlayerFine && courseWareView.isPlaying();
    }

    public void showWsTimeoutLayout(boolean b, PptTopLayer.Listener mPptTopLayerListener) {
    }

    public PromoteWidget getPromotePopup() {
        return promotePopup;
    }
}
