package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the pages show them.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /** An epoch time in ms as yyyy-MM-dd. */
    public static String formatDate(long epochMillis) {
        // Uses the device's time zone: 0 gives 1970-01-01 in UTC, but 1969-12-31 west of it.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(epochMillis));
    }
}
