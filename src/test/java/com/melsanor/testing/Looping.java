package com.melsanor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper while the app's requests are answered on other threads. */
public final class Looping {

    private Looping() {
    }

    /**
     * Checks the condition before each round, so an already-true condition returns without running
     * the looper. It polls every 10 ms and fails after 10 seconds of wall-clock time.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
