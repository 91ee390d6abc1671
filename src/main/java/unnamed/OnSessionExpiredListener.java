package unnamed;

/**
 * Told when the server no longer accepts the stored session.
 */
public interface OnSessionExpiredListener {
    /**
     * Called with no arguments; the expired session's details are not passed on.
     */
    void onSessionExpired();
}
