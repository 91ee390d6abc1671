package com.melsanor.sophon.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** README "start": mvn -q test-compile exec:java@start */
public final class Start {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchRun.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("start: " + (r.wasSuccessful() ? "OK" : "FAILED") + ", ran " + r.getRunCount());
        // Robolectric leaves non-daemon threads behind; exec:java would wait for them forever.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private Start() {}
}
