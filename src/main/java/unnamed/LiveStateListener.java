package unnamed;

/**
 * The room's state as the room info tells it when the user joins (1 not started, 2 on air,
 * 3 paused, 4 ended).
 */
public interface LiveStateListener {
    /**
     * Called with the room info's value as it is, one of the four above.
     */
    void onLiveStateChanged(int liveState);
}
