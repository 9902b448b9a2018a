package com.obverel.showtime.store;

/**
 * Small string cache that survives restarts (e.g. content fetched from the server).
 */
public interface CacheStore {

    /** The cached value, or null. */
    String get(String key);

    void put(String key, String value);

    void clear();
}
