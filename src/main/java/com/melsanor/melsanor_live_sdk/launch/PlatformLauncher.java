/*
 * Launches with no network step: launch passes the PlatformInitParam from construction straight to
 * the listener as its success result, so that parameter must be a LaunchResult. release has
 * nothing to free.
 */
package com.melsanor.melsanor_live_sdk.launch;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

/**
 * 平台启动器
 */
public class PlatformLauncher implements LauncherInterface {

    private LauncherListener launcherListener;
    private PlatformInitParam mParam;

    public PlatformLauncher(PlatformInitParam platformInitParam, LauncherListener launcherListener) {
        this.mParam = platformInitParam;
        this.launcherListener = launcherListener;
    }

    @Override
    public void launch() {
        if (launcherListener != null) {
            launcherListener.onLaunchSuccess(mParam);
        }
    }

    @Override
    public void release() {
    }
}
