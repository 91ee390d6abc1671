package com.melsanor.sophon.dev;

import com.melsanor.stub.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** README "start": mvn -q test-compile exec:java@start. The backend stand-in first, then the app. */
public final class Start {
    public static void main(String[] args) throws Exception {
        // The backend goes up first so the app finds it from its first request; the line prints
        // what ensureStarted returns.
        System.out.println("Backend stand-in: " + BackendServer.ensureStarted());
        Result r = new JUnitCore().run(LaunchRun.class);
        for (Failure f : r.getFailures()) {
            // Traces go out before the forced exit below, so a failed run still shows why.
            System.err.println(f.getTrace());
        }
        System.out.println("start: " + (r.wasSuccessful() ? "OK" : "FAILED") + ", ran " + r.getRunCount());
        // Robolectric leaves non-daemon threads behind; exec:java would wait for them forever.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private Start() {}
}
