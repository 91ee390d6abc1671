/*
 * Static wrappers that pass a message to Log at info, debug or error level, under a fixed tag or
 * the caller's own.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log facade over android.util.Log.
 */
public final class AppLogger {

    private static final String TAG = "sophon";

    private AppLogger() {
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so a null message still logs.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
