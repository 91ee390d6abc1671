/*
 * Keeps one process-wide total of study time in milliseconds. startCount opens a span and
 * stopCount closes it, while a tick on its own handler thread runs upload every minute as long as
 * a span is open. upload folds the open span into the total and hands the whole seconds to the
 * action. It subtracts them only when the action returns true, so leftover milliseconds and
 * refused seconds carry over to the next upload.
 */
package com.melsanor.live.statistic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

/**
 * Counts the seconds a lesson is studied (between startCount and stopCount) and hands them on
 * every minute, or at once on uploadImmediately, to the action set; seconds the action didn't
 * take are handed on again next time.
 */
public class StatisticCounter {
    private static final long INTERVAL = 60_000L;
    private static final StatisticCounter INSTANCE = new StatisticCounter();

    private final Handler handler;
    private OnStatisticAction action;
    /**
     * -1 means no span is open, so repeated startCount or stopCount calls are ignored.
     */
    private long startedAt = -1;
    private long counted;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            upload();
            handler.postDelayed(this, INTERVAL);
        }
    };

    private StatisticCounter() {
        HandlerThread thread = new HandlerThread("study-time");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static StatisticCounter get() {
        return INSTANCE;
    }

    public void setOnStatisticAction(OnStatisticAction action) {
        this.action = action;
    }

    public synchronized void startCount() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
            handler.postDelayed(tick, INTERVAL);
        }
    }

    public synchronized void stopCount() {
        if (startedAt >= 0) {
            counted += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
            handler.removeCallbacks(tick);
        }
    }

    public void uploadImmediately() {
        handler.post(this::upload);
    }

    private void upload() {
        int seconds;
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            if (startedAt >= 0) {
                counted += now - startedAt;
                // Restarting the span at now keeps the same time from being added again on the
                // next upload or stop.
                startedAt = now;
            }
            seconds = (int) (counted / 1000);
        }
        // The action runs outside the lock, on the counter's handler thread, which it is also
        // given.
        if (seconds > 0 && action != null && action.onStatistic(handler, seconds)) {
            synchronized (this) {
                counted -= seconds * 1000L;
            }
        }
    }

    public interface OnStatisticAction {
        boolean onStatistic(Handler handler, int courseDuration);
    }
}
