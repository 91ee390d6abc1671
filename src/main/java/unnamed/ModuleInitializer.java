package unnamed;

import android.app.Application;

/**
 * Keeps the application for module code that needs process-wide facts without a Context.
 */
public final class ModuleInitializer {

    private static Application application;

    private ModuleInitializer() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * init must run first. Before it, application is null when it is passed to ChannelUtils.
     */
    public static String getChannel() {
        return ChannelUtils.getChannel(application);
    }
}
