package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the recommend popup still opens by itself, and when the user last closed it.
 */
public final class RecommendPopupPrefs {

    private static final String SP_NAME = "recommend_popup";

    private RecommendPopupPrefs() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isAutoShow(Context context) {
        // With nothing stored, the popup opens by itself.
        return sp(context).getBoolean("auto_show", true);
    }

    public static void setAutoShow(Context context, boolean autoShow) {
        sp(context).edit().putBoolean("auto_show", autoShow).apply();
    }

    public static long getCloseTime(Context context) {
        // 0 when the user has never closed it. The unit is whatever setCloseTime was given.
        return sp(context).getLong("close_time", 0);
    }

    public static void setCloseTime(Context context, long time) {
        sp(context).edit().putLong("close_time", time).apply();
    }
}
