/*
 * Stand-in for the Umeng analytics SDK (an analytics service whose common SDK can't run under
 * Robolectric, see UMConfigure): events are logged, not sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    /**
     * Ignored; Umeng's agent applies the mode.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }
}
