package unnamed;

import android.content.Context;

/**
 * The app-wide configuration: the application context it was started with.
 */
public final class AppConfig {

    public static final AppConfig DEFAULT = new AppConfig();

    private Context context;

    private AppConfig() {
    }

    public static void init(Context context) {
        // Keeps the application context rather than the caller's. getContext returns null until
        // init runs.
        DEFAULT.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
