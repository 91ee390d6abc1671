/*
 * Calls a banner's own run step every 3000 ms through the banner's message queue; the banner is
 * both the View that posts the tick and the Runnable that is stepped.
 */
package unnamed;

import android.view.View;

/**
 * Runs the banner's page step every few seconds while started.
 */
public class AutoScroller {

    private static final long INTERVAL_MS = 3000;

    private final View banner;
    private final Runnable step;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step.run();
            banner.postDelayed(this, INTERVAL_MS);
        }
    };

    public <V extends View & Runnable> AutoScroller(V banner) {
        this.banner = banner;
        this.step = banner;
    }

    public void start() {
        // Removing first keeps a second start from queuing a parallel tick, which would double the
        // pace.
        banner.removeCallbacks(tick);
        banner.postDelayed(tick, INTERVAL_MS);
    }

    public void stop() {
        banner.removeCallbacks(tick);
    }
}
