/*
 * Adds nothing to TimedActionStore; the type alone marks the review prompt's store.
 */
package com.obverel.showtime.store;

public interface TimedReviewStore extends TimedActionStore {
}
