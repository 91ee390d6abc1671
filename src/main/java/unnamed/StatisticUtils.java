package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * Runs a statistics action at most once a day per key; the last day run is kept in preferences.
 */
public final class StatisticUtils {

    private static final String SP_NAME = "statistic_daily";

    private StatisticUtils() {
    }

    public static void runDaily(Context context, String key, Function0<Void> action) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        android.content.SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (today.equals(sp.getString(key, null))) {
            return;
        }
        sp.edit().putString(key, today).apply();
        action.invoke();
    }
}
