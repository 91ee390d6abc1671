/*
 * Stand-in for the Umeng common SDK (an analytics service). The registry serves it, but its
 * bytecode fails the JVM's verifier under Robolectric (VerifyError in UMConfigure), so it can't
 * run here. This keeps the calls the app makes and logs them.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    public static void preInit(Context context, String appKey, String channel) {
        Log.i(TAG, "preInit channel=" + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init channel=" + channel);
    }

    /**
     * The flag is ignored; Umeng's SDK switches its log output with it.
     */
    public static void setLogEnabled(boolean enabled) {
    }
}
