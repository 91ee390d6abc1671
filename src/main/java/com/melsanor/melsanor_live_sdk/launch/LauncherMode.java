/*
 * Tells how a launch result was produced; InnerLaunchResult sets INNER_TOKEN.
 */
package com.melsanor.melsanor_live_sdk.launch;

public enum LauncherMode {
    INNER_TOKEN,
    THIRD_PARTY
}
