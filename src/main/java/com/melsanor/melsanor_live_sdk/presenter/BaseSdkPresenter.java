/*
 * Provides the shared lifecycle for the SDK presenters. Each constructor picks a launcher, built
 * either from a ready platform parameter or from domain, app key and user id, then creates the
 * reporter and registers the network monitor. launch() records a start time and starts the
 * launcher, which calls back onLaunchSuccess or onLaunchFailed. A success goes to the auth
 * listener first and then to the subclass's initChannel. Subclasses later call reportLoginTime and
 * notifyRoomInfo, and drive the view through the mediator. release() runs the subclass doRelease
 * first, then tears down the launcher, mediator, listeners, monitor and reporter.
 */
package com.melsanor.melsanor_live_sdk.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melsanor.melsanor_live_sdk.launch.InnerLauncher;
import com.melsanor.melsanor_live_sdk.launch.LaunchResult;
import com.melsanor.melsanor_live_sdk.launch.LauncherInterface;
import com.melsanor.melsanor_live_sdk.launch.LauncherListener;
import com.melsanor.melsanor_live_sdk.launch.PlatformLauncher;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.OnReceiveRoomInfoListener;
import com.melsanor.melsanor_live_sdk.listener.entity.Room;
import com.melsanor.melsanor_live_sdk.report.SunlandLiveReporter;
import com.melsanor.melsanor_live_sdk.utils.NetworkMonitor;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;
import com.melsanor.melsanor_live_sdk.widget.PptTopLayer;

import java.lang.ref.WeakReference;

public abstract class BaseSdkPresenter implements LauncherListener {

    /**
     * Callbacks the presenter uses to drive the playing view: it pushes playback urls, courseware
     * pages, promotion popups and timeout overlays, and queries player state. It is set through
     * setMediator, and release sets it back to null, so a callback arriving after release finds no
     * mediator.
     */
    public interface SdkPresenterContract {

        void setLivePlayInfo(PlayUrlInfo playUrlInfo);

        void setPlaybackUrl(PlaybackUrlInfo playbackUrlInfo);

        void showWsTimeoutLayout(boolean show, PptTopLayer.Listener listener);

        void popupPromote(Promote promote, String routeString, int roomId);

        void onStateChanged(int state);

        void initCourseware(Page page);

        void markIsOffline();

        long getLiveSequence();

        void pauseIjkPlayer();

        long getVideoCacheDuration();

        boolean isPlaying();
    }

    /**
     * 上报事件类型：启动耗时
     */
    private static final int EVENT_LAUNCH_TIME = 8;

    /**
     * Used only by reportLoginTime; basic info, page info and release go through static calls on
     * the same class.
     */
    private SunlandLiveReporter sunlandLiveReporter;

    /**
     * Set by whichever constructor ran. It stays null with the no-argument constructor, which is
     * why launch and release check it.
     */
    public LauncherInterface mLauncher;
    public ImListener imListener;
    public SdkPresenterContract mediator;
    public OnErrorListener onErrorListener;
    /**
     * Null with the no-argument constructor, in which case monitor registration and unregistration
     * are both skipped.
     */
    public WeakReference<Context> weakContext;

    private OnAuthListener onAuthListener;
    private OnReceiveRoomInfoListener onReceiveRoomInfoListener;
    /**
     * Bound to the main looper, so room info and error callbacks posted here run on the UI thread
     * whichever thread the channel calls back on.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Leaves launcher, context and reporter unset, so nothing is launched or registered with the
     * network monitor.
     */
    public BaseSdkPresenter() {
    }

    /**
     * Platform mode: the launcher is built from a ready parameter object with this presenter as
     * its listener. onAuthListener stays null, so launch results reach only initChannel.
     */
    public BaseSdkPresenter(WeakReference<Context> context, PlatformInitParam param) {
        this.weakContext = context;
        mLauncher = new PlatformLauncher(param, this);
        initReporter();
        registerNetworkMonitor();
    }

    /**
     * Inner mode: the launcher authenticates against the given domain with the app key and user
     * id, isWss and isSafety are passed through to it, and the auth listener hears each launch
     * outcome.
     */
    public BaseSdkPresenter(WeakReference<Context> context, String domain, String appKey, String
            userId, boolean isWss, boolean isSafety,
                            OnAuthListener onAuthListener) {
        this.onAuthListener = onAuthListener;
        this.weakContext = context;
        mLauncher = new InnerLauncher(isSafety, isWss, domain, userId, appKey, this);
        initReporter();
        registerNetworkMonitor();
    }

    private void initReporter() {
        sunlandLiveReporter = new SunlandLiveReporter();
    }


    /**
     * 注册网络切换监听者单例
     */
    private void registerNetworkMonitor() {
        if (weakContext != null) {
            NetworkMonitor.instance().register(weakContext.get());
        }
    }


    /**
     * Pushes room, user and offline flag into the reporter's static state. Courseware and page ids
     * are updated only when a page is present.
     */
    public void initReporterBasicInfo(Page page, int userId, long inRoomId, boolean isOffline) {
        SunlandLiveReporter.initBasicInfo(inRoomId, userId, isOffline);
        if (null != page) {
            SunlandLiveReporter.updatePageInfo(page.getiCoursewareId(), page.getiPageId());
        }
    }


    /**
     * The start time is taken before the launcher starts, so reportLoginTime measures from this
     * call. The time is taken even when there is no launcher.
     */
    public void launch() {
        sendStartLaunchTime();
        if (mLauncher != null) {
            mLauncher.launch();
        }
    }


    private long launchBeginTime;

    /**
     * 启动请求开始时间记录
     */
    private void sendStartLaunchTime() {
        launchBeginTime = System.currentTimeMillis();
    }


    /**
     * Called from onLaunchSuccess, including on token-refresh relaunches, to build the subclass's
     * channel or log it in again.
     */
    public abstract void initChannel(LaunchResult launchResult);


    @Override
    public void onLaunchSuccess(LaunchResult launchResult) {
        if (onAuthListener != null) {
            onAuthListener.onAuthSuccess();
        }
        initChannel(launchResult);
    }


    @Override
    public void onLaunchFailed(String msg, Exception e, int code) {
        if (onAuthListener != null) {
            onAuthListener.onAuthFailed(msg, e, code);
        }
    }

    public void setOnRoomInfoListener(OnReceiveRoomInfoListener listener) {
        onReceiveRoomInfoListener = listener;
    }

    /**
     * Delivers room info after delay ms on the main thread. The listener is read when the task
     * runs, so a listener cleared before then receives nothing. The offline presenter passes 500
     * and the online one passes 0.
     */
    public void notifyRoomInfo(final RoomInfo roomInfo, long delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onReceiveRoomInfoListener != null) {
                    Room room = new Room(roomInfo);
                    onReceiveRoomInfoListener.onReceivedRoomInfo(room);
                }
            }
        }, delay);
    }


    public void setMediator(SdkPresenterContract mediator) {
        this.mediator = mediator;
    }


    public void setImListener(ImListener imListener) {
        this.imListener = imListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }


    /**
     * Subclasses override this to clear their own listeners as well; release calls it after
     * nulling the mediator.
     */
    public void cleanListener() {
        imListener = null;
        onAuthListener = null;
        onErrorListener = null;
        onReceiveRoomInfoListener = null;
    }


    /**
     * 释放资源
     */
    public void release() {
        // Subclass cleanup runs first, while the launcher, mediator and listeners are still set.
        doRelease();
        if (mLauncher != null) {
            mLauncher.release();
        }
        mediator = null;
        cleanListener();
        if (null != weakContext) {
            NetworkMonitor.instance().unRegister(weakContext.get());
        }
        SunlandLiveReporter.release();
    }


    public abstract void doRelease();


    /**
     * 上报lauch->获取地址的时间
     */
    public void reportLoginTime(String uri) {
        // Zero means no launch is pending or its time was already reported, so each launch()
        // yields at most one report.
        if (launchBeginTime == 0) {
            return;
        }
        // Example: launch() at 1000 ms and a login response at 1350 ms give 350 ms, reported
        // together with the play url.
        long timeMills = System.currentTimeMillis() - launchBeginTime;
        sunlandLiveReporter.report(EVENT_LAUNCH_TIME, uri, timeMills, "", 0);
        launchBeginTime = 0;
    }

}
