package unnamed;

import android.content.Context;

/**
 * Records that the user acted on a promotion (opened its pay page).
 */
public final class ReportUtils {

    private ReportUtils() {
    }

    public static void report(Context context, String promoteId, boolean paid) {
        AppLogger.log("ReportUtils", "promote " + promoteId + (paid ? " pay page opened" : " shown"));
    }
}
