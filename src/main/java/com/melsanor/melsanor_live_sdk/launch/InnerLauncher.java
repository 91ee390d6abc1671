/*
 * Runs token authentication through a LiveAuthenticator using the live flags, token, channel code
 * and code given at construction, then reports to one LauncherListener. A failure passes its
 * message, exception and code through unchanged, while a success is wrapped in an
 * InnerLaunchResult. release clears the listener, so any later callback is skipped.
 */
package com.melsanor.melsanor_live_sdk.launch;

import com.melsanor.melsanor_live_sdk.LiveAuthenticator;

public class InnerLauncher implements LauncherInterface {

    private LauncherListener launcherListener;
    public String code;
    public boolean isLiveId;
    public String token;
    public String channelCode;
    private boolean isLive;
    private LiveAuthenticator liveAuthenticator;
    public InnerLauncher(boolean isLive,boolean isLiveId, String token, String channelCode, String code, LauncherListener launcherListener) {
        this.code = code;
        this.isLiveId = isLiveId;
        this.token = token;
        this.channelCode = channelCode;
        this.isLive = isLive;
        this.launcherListener = launcherListener;
        // Each launcher owns its own authenticator, and release shuts that authenticator down.
        liveAuthenticator = new LiveAuthenticator();
    }


    @Override
    public void launch() {
        liveAuthenticator.auth(isLive,isLiveId, token, channelCode, code, new LiveAuthenticator.OnAuthListener() {
            @Override
            public void onAuthFailed(String error, Exception e, int codeS) {
                if (launcherListener != null) {
                    launcherListener.onLaunchFailed(error, e, codeS);
                }
            }

            @Override
            public void onAuthSuccess(String wsHost, String liveToken) {
                // Checked in both callbacks because release sets the listener to null.
                if (launcherListener != null) {
                    InnerLaunchResult launchResult = new InnerLaunchResult(wsHost, liveToken);
                    launcherListener.onLaunchSuccess(launchResult);
                }
            }
        });
    }

    @Override
    public void release() {
        launcherListener = null;
        liveAuthenticator.release();
    }
}
