/*
 * Receives a launch's outcome: a LaunchResult on success, or error text, exception and code.
 */
package com.melsanor.melsanor_live_sdk.launch;

public interface LauncherListener {

    void onLaunchSuccess(LaunchResult launchResult);

    void onLaunchFailed(String error, Exception e, int code);

}
