package unnamed;

/**
 * A view that slides away and back under an AnimSetCoordinator (the room's top and bottom sheets).
 */
public interface AnimTarget {
    void start();

    void playHint();

    boolean isRunning();

    void pause();

    void resume();

    /** What a sheet tells its coordinator while the user touches it. */
    interface AnimSetCallback {
        /**
         * onPause is called when a touch on a sheet starts holding the set, and onResume when it
         * lets go.
         */
        void onPause();

        void onResume();
    }
}
