package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the runnable once a minute while started, the first time at once.
 */
public class RunnablePollingTask extends PollingTask {

    private static final long INTERVAL_MS = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (task != null) {
                task.run();
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public RunnablePollingTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void start() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(tick);
    }

    @Override
    public void release() {
        stop();
        task = null;
    }
}
