package com.obverel.showtime.store;

/**
 * Cache store the activity is given; no caller reads or writes it yet.
 */
public interface CacheStore {
}
