package unnamed;

/**
 * Work repeated at a fixed interval on the main thread while started.
 */
public abstract class PollingTask {

    /**
     * start and stop may alternate while the task lives. After release it is not started again.
     */
    public abstract void start();

    public abstract void stop();

    /** Stops for good. */
    public abstract void release();
}
