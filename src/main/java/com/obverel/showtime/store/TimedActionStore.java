package com.obverel.showtime.store;

/**
 * When a timed prompt (review, survey) is next due, and whether it was refused for good.
 */
public interface TimedActionStore {

    /** Epoch ms of the next prompt; 0 when none is planned. */
    long getNextPromptDate();

    void setNextPromptDate(long date);

    boolean isNeverAgain();

    void setNeverAgain(boolean neverAgain);
}
