/*
 * Carries the websocket host and live token returned by a successful token authentication, and
 * always tags itself with the INNER_TOKEN mode.
 */
package com.melsanor.melsanor_live_sdk.launch;

public class InnerLaunchResult extends LaunchResult {

    private String wsHost;
    private String liveToken;

    public InnerLaunchResult(String wsHost, String liveToken) {
        this.wsHost = wsHost;
        this.liveToken = liveToken;
        setMode(LauncherMode.INNER_TOKEN);
    }

    public String getLiveToken() {
        return liveToken;
    }

    public String getWsHost() {
        return wsHost;
    }
}
