package com.obverel.showtime.store;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheStoreImpl implements CacheStore {

    private static final String PREFS = "cache.prefs";

    private final SharedPreferences mPreferences;

    public CacheStoreImpl(Context context) {
        mPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public String get(String key) {
        return mPreferences.getString(key, null);
    }

    @Override
    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    @Override
    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
