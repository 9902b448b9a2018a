/*
 * Holds no state: the constructor takes a Context and stores nothing.
 */
package com.obverel.showtime.store;

import android.content.Context;

public class CacheStoreImpl implements CacheStore {

    public CacheStoreImpl(Context context) {
    }
}
