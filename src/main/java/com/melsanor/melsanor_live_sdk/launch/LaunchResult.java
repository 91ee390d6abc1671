/*
 * Base launch result recording its LauncherMode; transient keeps mode out of serialized form.
 */
package com.melsanor.melsanor_live_sdk.launch;

public class LaunchResult {

    private transient LauncherMode mode;

    public LauncherMode getMode() {
        return mode;
    }

    public void setMode(LauncherMode mode) {
        this.mode = mode;
    }
}
