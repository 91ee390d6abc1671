package com.melsanor.melsanor_live_sdk;

import android.view.ViewGroup;

import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.presenter.BaseSdkPresenter;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;

/**
 * Entry points for live or playback sessions. Call setRenderType or setExtraParam before any init
 * method. Every init method starts the session right away through launch().
 */
public interface SdkInitializer {

    PptAndVideoManager getPvManager();

    BaseSdkPresenter getSdkPresenter();

    /**
     * Initiate the live or playback program.
     *
     * @param ppt
     * @param video
     * @param appId
     * @param token
     * @param liveId
     * @param isLive
     * @param appVersion
     * @param onAuthListener
     */
    void init(ViewGroup ppt, ViewGroup video, String appId, String token,
              String liveId, boolean isLive, String appVersion, OnAuthListener onAuthListener);

    /**
     * 竖屏直播的入口
     *
     * @param video
     * @param appId
     * @param token
     * @param liveId
     * @param onAuthListener
     */
    void initPortraitLive(ViewGroup video, String appId, String token, String liveId, OnAuthListener onAuthListener);

    /**
     * 竖屏直播的入口，支持邀请码
     *
     * @param video
     * @param appId
     * @param token
     * @param liveId
     * @param onAuthListener
     */
    void initPortraitLiveWithInviteCode(ViewGroup video, String appId, String token, String liveId, OnAuthListener onAuthListener);

    /**
     * 初始化SDK的入口
     *
     * @param ppt               PPT容器View
     * @param video             播放器容器View
     * @param isLive            true--直播 false--回放
     * @param appVersion        接入产品的版本号
     * @param initParam         PlatformInitParam
     */
    void initSDK(ViewGroup ppt, ViewGroup video, boolean isLive,
                 String appVersion, PlatformInitParam initParam);

    /**
     * 初始化SDK的入口，使用伪直播
     *
     * @param ppt               PPT容器View
     * @param video             播放器容器View
     * @param appVersion        接入产品的版本号
     * @param initParam         PlatformInitParam
     */
    void initSDKWithPseudoLive(ViewGroup ppt, ViewGroup video, String appVersion,
                               PlatformInitParam initParam);

    /**
     * 通过邀请码进入直播间
     *
     * @param ppt
     * @param video
     * @param appId
     * @param token
     * @param liveId
     * @param isLive
     * @param appVersion
     * @param onAuthListener
     */
    void initWithInviteCode(ViewGroup ppt, ViewGroup video, String appId, String token,
                            String liveId, boolean isLive, String appVersion, OnAuthListener onAuthListener);

    /**
     * Starts the current presenter, so an init method must have been called before this.
     */
    void launch();

    /**
     * Releases the presenter and the manager and clears all references. Calling it more than once
     * has no further effect.
     */
    void release();

    /**
     * If a param is set, playback always goes online and offline cache lookup is skipped.
     */
    void setExtraParam(ShortVideoLoginParam param);

    /**
     * 设置视频渲染类型
     *
     * @param renderType 渲染类型
     */
    void setRenderType(int renderType);
}
