/*
 * Builds one live or playback session on top of the caller's container views. Each init entry
 * point follows the same order: it checks that its containers are non-null, sets global config,
 * creates a PptAndVideoManager, picks a presenter (live, online playback, offline playback or
 * pseudo-live), wraps both in a SunlandSdkMediator bound to each, and launches the presenter. The
 * fields pvManager, sdkPresenter and mediator hold that session until release() tears it down.
 * setRenderType and setExtraParam only take effect if they are called before an init method,
 * because their values are read while the session is built.
 */
package com.melsanor.melsanor_live_sdk;

import android.content.Context;
import android.view.ViewGroup;

import com.melsanor.melsanor_live_sdk.config.ConfigManager;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.offline.OfflineDownloadCenter;
import com.melsanor.melsanor_live_sdk.offline.entity.VideoFullMessageEntity;
import com.melsanor.melsanor_live_sdk.presenter.BaseSdkPresenter;
import com.melsanor.melsanor_live_sdk.presenter.LivePresenter;
import com.melsanor.melsanor_live_sdk.presenter.Playback;
import com.melsanor.melsanor_live_sdk.presenter.PlaybackOfflinePresenter;
import com.melsanor.melsanor_live_sdk.presenter.PlaybackOnlinePresenter;
import com.melsanor.melsanor_live_sdk.presenter.PseudoLivePresenter;
import com.melsanor.melsanor_live_sdk.report.SunlandLiveReporter;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class LiveSdkInitializer implements SdkInitializer {
    /**
     * Installed as the LogUtil tag by initConfig on every init path.
     */
    private static final String GLOBAL_TAG = "sunland_live_sdk";

    /**
     * Replaced by each init entry point and set to null by release().
     */
    private PptAndVideoManager pvManager;
    /**
     * Besides the init methods, checkIsOffline can assign this as a side effect when it picks
     * offline playback.
     */
    private BaseSdkPresenter sdkPresenter;
    private SunlandSdkMediator mediator;

    //视频渲染类型标志位
    private int mRenderType;

    /**
     * Set through setExtraParam; when non-null, playback skips the offline-cache check and the
     * online presenter gets this param.
     */
    private ShortVideoLoginParam shortVideoLoginParam;

    /**
     * 将mediator绑定到各自的对象中，使得对象的回调事件经mediator传递
     */
    private void bindMediator() {
        // Needs both pvManager and sdkPresenter already built, so every caller constructs the
        // mediator first and calls this last.
        pvManager.setMediator(mediator);
        sdkPresenter.setMediator(mediator);
    }

    /**
     * 检查是否可以离线播放
     *
     * @param liveId
     * @param showTimeoutLayout
     * @param contextRef
     * @return
     */
    private boolean checkIsOffline(String liveId, boolean showTimeoutLayout, WeakReference<Context> contextRef) {
        // 如果Sdk初始化时已经设置了ShortVideoLoginParam则始终使用短视频的回放方式
        if (shortVideoLoginParam != null) return false;
        // 如果Sdk初始化时没有开启重连UI，不进行离线缓存检查
        if (!showTimeoutLayout) return false;

        // The download center is initialised with the application context before it is asked for
        // cached course data for this liveId.
        OfflineDownloadCenter.getInstance().init(contextRef.get().getApplicationContext());
        VideoFullMessageEntity entity = OfflineDownloadCenter.getInstance().restoreCourseInfo(liveId);
        // Offline playback is chosen only when the download is complete and the course info could
        // be restored; the presenter is assigned here, so the caller skips creating an online one.
        if (OfflineDownloadCenter.getInstance().isOfflineCompleted(liveId) && null != entity) {
            sdkPresenter = new PlaybackOfflinePresenter(entity);
            LogUtil.d("自动转成离线播放 liveId: " + liveId);
            return true;
        }
        // Returning false leaves sdkPresenter untouched for the caller to fill with an online
        // presenter.
        return false;
    }

    private void checkPptContainer(ViewGroup pptViewContainer) {
        // Throws NullPointerException with this message before the caller dereferences the
        // container for its Context.
        Objects.requireNonNull(pptViewContainer, "ppt view container can not be null");
    }

    private void checkVideoContainer(ViewGroup videoViewContainer) {
        Objects.requireNonNull(videoViewContainer, "video view container can not be null");
    }

    /**
     * 设置SDK所依赖的系统参数，这些参数是SDK全局通用的
     *
     * @param appVersion
     */
    private void initConfig(String appVersion) {
        // Runs on every init, so these global settings are rewritten each time a session starts.
        LogUtil.setGlobalTag(GLOBAL_TAG);
        SunlandLiveReporter.appVersion = appVersion;
        ConfigManager.getInstance().syncConfig();
    }

    /**
     * 使用视频链接和token的初始化流程中，内部所需成员的初始化核心流程
     *
     * @param appId             sdk appId
     * @param token             authentication token parameter
     * @param liveId            live id of the lesson
     * @param showTimeoutLayout 是否开启WebSocket超时提示，回放时开启后才检查离线缓存
     * @param isLive            是否为直播，false为回放
     * @param contextRef        弱引用
     */
    private void initCore(String appId, String token, String liveId, boolean showTimeoutLayout, boolean isLive, OnAuthListener callback,
                          WeakReference<Context> contextRef) {
        // Live sessions get a mediator without a Playback, since LivePresenter is not used as one
        // here.
        if (isLive) {
            // 直播
            sdkPresenter = new LivePresenter(contextRef, appId, liveId, token, showTimeoutLayout, callback);
            mediator = new SunlandSdkMediator(pvManager);
        } else {
            // 检测是否可以离线播放
            if (!checkIsOffline(liveId, showTimeoutLayout, contextRef)) {
                // 若不能进行离线播放，使用普通的播放能力
                sdkPresenter = new PlaybackOnlinePresenter(contextRef, appId, liveId, token, showTimeoutLayout, callback);
                ((PlaybackOnlinePresenter) sdkPresenter).setShortVideoLoginParam(shortVideoLoginParam);
            }
            // The cast relies on both PlaybackOfflinePresenter and PlaybackOnlinePresenter being
            // Playback implementations.
            mediator = new SunlandSdkMediator((Playback) sdkPresenter, pvManager);
        }
        // Bound only after the mediator exists so both sides receive the same instance.
        bindMediator();
    }

    /**
     * 使用SDK对接流程中，内部所需成员的初始化核心流程
     *
     * @param live        是否为直播
     * @param initParam   对接SDK时的请求所需的参数类
     * @param contextRef  弱引用
     */
    private void initCorePlatform(boolean live, PlatformInitParam initParam, WeakReference<Context> contextRef) {
        // Same branching as initCore, but presenters are built from PlatformInitParam instead of
        // appId, token and liveId.
        if (live) {
            sdkPresenter = new LivePresenter(contextRef, initParam);
            mediator = new SunlandSdkMediator(pvManager);
        } else {
            // 检测是否可以离线播放
            if (!checkIsOffline(initParam.getLiveId() + "", true, contextRef)) {
                // 若不能进行离线播放，使用普通的播放能力
                sdkPresenter = new PlaybackOnlinePresenter(contextRef, initParam);
                ((PlaybackOnlinePresenter) sdkPresenter).setShortVideoLoginParam(shortVideoLoginParam);
            }
            mediator = new SunlandSdkMediator((Playback) sdkPresenter, pvManager);
        }
        // Binding happens after the live or playback branch has set both sdkPresenter and
        // mediator.
        bindMediator();
    }

    @Override
    public PptAndVideoManager getPvManager() {
        return pvManager;
    }

    @Override
    public BaseSdkPresenter getSdkPresenter() {
        return sdkPresenter;
    }

    /**
     * 使用视频链接和token进入直播或回放
     *
     * @param ppt                  ppt view container
     * @param video                video view container
     * @param appId                sdk appId
     * @param token                authentication token parameter
     * @param liveId               live id of the lesson
     * @param isLive               是否是直播，false为回放
     * @param appVersion           version of app, used in the library
     * @param onAuthListener       listener of authentication steps
     */
    @Override
    public void init(ViewGroup ppt, ViewGroup video, String appId, String token,
                     String liveId, boolean isLive, String appVersion, OnAuthListener onAuthListener) {
        checkPptContainer(ppt);
        checkVideoContainer(video);
        initConfig(appVersion);

        // The Context comes from the ppt container and is passed to presenters only through a
        // WeakReference.
        Context context = ppt.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);

        // 0: 横屏
        pvManager = new PptAndVideoManager(context, ppt, video, isLive, 0, mRenderType);
        // Passing showTimeoutLayout as true turns on the timeout UI and, for playback, the
        // offline-cache check.
        initCore(appId, token, liveId, true, isLive, onAuthListener, contextRef);

        launch();
    }

    @Override
    public void initPortraitLive(ViewGroup video, String appId, String token, String liveId, OnAuthListener onAuthListener) {
        checkVideoContainer(video);
        initConfig("");

        Context context = video.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);

        // 1: 竖屏
        pvManager = new PptAndVideoManager(context, video, true, 1, mRenderType);
        // Portrait entry points are always live (isLive true) and build the manager from the
        // single video container.
        initCore(appId, token, liveId, true, true, onAuthListener, contextRef);

        launch();
    }

    @Override
    public void initPortraitLiveWithInviteCode(ViewGroup video, String appId, String token, String liveId, OnAuthListener onAuthListener) {
        checkVideoContainer(video);
        initConfig("");

        Context context = video.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);

        // 1: 竖屏
        pvManager = new PptAndVideoManager(context, video, true, 1, mRenderType);
        // Differs from initPortraitLive only by passing showTimeoutLayout as false.
        initCore(appId, token, liveId, false, true, onAuthListener, contextRef);

        launch();
    }

    /**
     * 进入SDK对接的流程
     *
     * @param ppt         ppt view container
     * @param video       video view container
     * @param isLive      是否是直播，false为回放
     * @param appVersion  version of app, used in the library
     * @param initParam   对接SDK时的请求所需的参数类
     */
    @Override
    public void initSDK(ViewGroup ppt, ViewGroup video, boolean isLive, String appVersion, PlatformInitParam initParam) {
        checkPptContainer(ppt);
        checkVideoContainer(video);
        initConfig(appVersion);

        Context context = ppt.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);

        // Landscape layout (0) with both containers; mRenderType is the value last set by
        // setRenderType.
        pvManager = new PptAndVideoManager(context, ppt, video,
                isLive, 0, mRenderType);
        // Presenter selection uses the PlatformInitParam path rather than token-based initCore.
        initCorePlatform(isLive, initParam, contextRef);

        launch();
    }

    /**
     * 进入SDK对接的流程，使用伪直播（PseudoLivePresenter）
     *
     * @param ppt         ppt view container
     * @param video       video view container
     * @param appVersion  version of app, used in the library
     * @param initParam   对接SDK时的请求所需的参数类
     */
    @Override
    public void initSDKWithPseudoLive(ViewGroup ppt, ViewGroup video, String appVersion,
                                                  PlatformInitParam initParam) {
        checkPptContainer(ppt);
        checkVideoContainer(video);
        initConfig(appVersion);

        Context context = ppt.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);

        // Pseudo-live builds the manager as non-live (false) in landscape.
        pvManager = new PptAndVideoManager(context, ppt, video,
                false, 0, mRenderType);
        // sdkPresenter为PseudoLivePresenter
        sdkPresenter = new PseudoLivePresenter(contextRef, initParam);
        // Pseudo-live gets no offline check; the presenter is handed to the mediator as a
        // Playback.
        mediator = new SunlandSdkMediator((Playback) sdkPresenter, pvManager);
        bindMediator();

        launch();
    }

    @Override
    public void initWithInviteCode(ViewGroup ppt, ViewGroup video, String appId, String token, String liveId,
                                   boolean isLive, String appVersion, OnAuthListener onAuthListener) {
        checkPptContainer(ppt);
        checkVideoContainer(video);
        initConfig(appVersion);

        Context context = ppt.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);

        pvManager = new PptAndVideoManager(context, ppt, video, isLive, 0, mRenderType);
        // showTimeoutLayout is false here, so a playback session never switches to the offline
        // cache.
        initCore(appId, token, liveId, false, isLive, onAuthListener, contextRef);

        launch();
    }

    @Override
    public void launch() {
        // Requires sdkPresenter to have been set by one of the init methods.
        sdkPresenter.launch();
    }

    /**
     * 释放sdkPresenter，并调用PptAndVideoManager的onDestroy()方法。
     */
    @Override
    public void release() {
        // Teardown order is mediator, then presenter, then manager; each field is nulled, so a
        // second release() does nothing.
        if (null != mediator) {
            mediator = null;
        }

        if (null != sdkPresenter) {
            // The presenter is released before pvManager.onDestroy() runs.
            sdkPresenter.release();
            sdkPresenter = null;
        }

        if (null != pvManager) {
            pvManager.onDestroy();
            pvManager = null;
        }
    }

    @Override
    public void setExtraParam(ShortVideoLoginParam param) {
        // Only read while a session is being built, so it affects the next init call, not a
        // running one.
        this.shortVideoLoginParam = param;
    }

    /**
     * 设置视频渲染类型
     *
     * @param renderType 渲染类型
     */
    @Override
    public void setRenderType(int renderType) {
        // Read when PptAndVideoManager is constructed, so it must be set before an init call.
        mRenderType = renderType;
    }

}
