package unnamed;

/**
 * The kind of connection the device has.
 */
public enum NetworkStatus {
    /**
     * There is no value for a missing connection. NetworkUtils reports that as the string "none".
     */
    WIFI, MOBILE
}
