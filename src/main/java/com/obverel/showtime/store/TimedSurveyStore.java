/*
 * Adds nothing to TimedActionStore; the type alone marks the survey prompt's store.
 */
package com.obverel.showtime.store;

public interface TimedSurveyStore extends TimedActionStore {
}
