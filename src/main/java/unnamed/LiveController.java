package unnamed;

/**
 * Something that runs with the room while it shows on screen.
 */
public interface LiveController {
    /**
     * LivePlayerManager.start calls this after starting the SDK, and pause calls onStop after
     * pausing it.
     */
    void onStart();

    void onStop();
}
