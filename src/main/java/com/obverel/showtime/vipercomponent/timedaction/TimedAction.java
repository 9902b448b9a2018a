package com.obverel.showtime.vipercomponent.timedaction;

/**
 * A prompt (app review, survey) shown when its store says it is due.
 */
public interface TimedAction {

    /** A deferred prompt comes back after three days. */
    long DEFER_DELAY_MILLIS = 3L * 24 * 60 * 60 * 1000;

    enum CallToAction {
        SHOW,
        DEFER,
        NEVER_AGAIN,
    }
}
