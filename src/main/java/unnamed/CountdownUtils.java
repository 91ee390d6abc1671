package unnamed;

import android.content.Context;

/**
 * The sign-up countdown of a promotion: how long the offer is held, in seconds, and as the
 * button shows it.
 */
public final class CountdownUtils {
    /**
     * 15 minutes in seconds: 900.
     */
    private static final int DEFAULT_COUNTDOWN = 15 * 60;

    private CountdownUtils() {
    }

    public static int getDefaultCountdown(Context context) {
        return DEFAULT_COUNTDOWN;
    }

    public static String getCountdownTime(Context context) {
        int seconds = getDefaultCountdown(context);
        // 900 seconds gives 15:00. Locale.US keeps the digits ASCII whatever the device language.
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
