package unnamed;

/**
 * Drives several sheets as one: they slide away and back together, and a touch on any of them
 * holds all of them.
 */
public class AnimSetCoordinator implements AnimTarget.AnimSetCallback {
    private final AnimTarget[] targets;

    private AnimSetCoordinator(AnimTarget[] targets) {
        this.targets = targets;
    }

    /**
     * Keeps the given array itself. Every call reaches the targets in this order.
     */
    public static AnimSetCoordinator create(AnimTarget... targets) {
        return new AnimSetCoordinator(targets);
    }

    public void start() {
        for (AnimTarget target : targets) {
            target.start();
        }
    }

    public void playHint() {
        for (AnimTarget target : targets) {
            target.playHint();
        }
    }

    /** Whether the sheets are away (the first one tells for all). */
    public boolean isRunning() {
        // An empty set counts as not running.
        return targets.length > 0 && targets[0].isRunning();
    }

    @Override
    public void onPause() {
        // A touch on one sheet pauses every sheet, the touched one included.
        for (AnimTarget target : targets) {
            target.pause();
        }
    }

    @Override
    public void onResume() {
        for (AnimTarget target : targets) {
            target.resume();
        }
    }
}
