package unnamed;

public final class ConfigRegistry {

    // Intentionally a no-op.
    public static void unregister(AppConfig appConfig) {
    }

    // Intentionally a no-op.
    public static void register(AppConfig appConfig) {
    }

    /**
     * This always returns AppConfig.DEFAULT, whatever has been registered.
     */
    public static AppConfig getRegistry() {
        return AppConfig.DEFAULT;
    }
}
