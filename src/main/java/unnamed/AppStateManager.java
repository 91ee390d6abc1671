package unnamed;

/**
 * What the app has been through in this process.
 */
public final class AppStateManager {

    private static final AppStateManager INSTANCE = new AppStateManager();

    /**
     * Zero until onHomeStarted runs. Each call overwrites it with the current time in
     * milliseconds.
     */
    private long homeStartedAt;

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    /** The home screen has opened. */
    public void onHomeStarted() {
        homeStartedAt = System.currentTimeMillis();
    }
}
