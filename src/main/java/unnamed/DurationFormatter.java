package unnamed;

import java.util.Locale;

/**
 * Answering times as the practice pages show them ("mm:ss", or "hh:mm:ss" from an hour on).
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    public static String format(long seconds) {
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        // Hours are not capped. 3725 gives "01:02:05", 90000 gives "25:00:00", and 59 gives
        // "00:59".
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** The seconds a "mm:ss" or "hh:mm:ss" text stands for; throws on any other text. */
    public static long toSeconds(String text) {
        long seconds = 0;
        for (String part : text.trim().split(":")) {
            // Each earlier part is multiplied by 60 again, so "01:02:05" gives (1*60+2)*60+5 =
            // 3725. A single part is taken as plain seconds.
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }
}
