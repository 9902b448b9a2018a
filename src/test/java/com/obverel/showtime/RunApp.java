package com.obverel.showtime;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric from a plain main(): mvn -q test-compile exec:exec@run-app
 * -Dsteps=FILE (steps as in AppSession; screenshots to -Dscreenshots.dir, default target/screenshots).
 */
public final class RunApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
