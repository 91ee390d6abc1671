package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Gives a page the whole screen: the system bars hide until the user swipes them in.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void setupWindow(Activity activity) {
        // With the sticky flag, bars the user swipes in show briefly and then hide again by
        // themselves.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
