package unnamed;

import android.content.Context;

/**
 * The screen's size in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Turns the screen of an activity to landscape or back to portrait. */
    public static void setLandscapeMode(Context context, boolean landscape) {
        if (context instanceof android.app.Activity) {
            ((android.app.Activity) context).setRequestedOrientation(landscape
                    ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
