package unnamed;

/**
 * A replay's position as it plays, in milliseconds.
 */
public interface PlaybackProgressListener {
    /**
     * Both values are in milliseconds: the total length, then the current position.
     */
    void onProgress(long duration, long progress);
}
