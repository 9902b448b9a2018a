/*
 * Forwards three broadcast actions (location-provider state, Bluetooth state and news received) to
 * one MainActivity callback, which decides what each one means.
 */
package com.obverel.showtime.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.news.NewsManager;

/**
 * Registered by MainActivity while it is in the foreground: hands it the location-provider,
 * Bluetooth and push-message broadcasts.
 */
public class ForegroundBroadcastReceiver extends BroadcastReceiver {

    /**
     * Set on each register call. onReceive dereferences it, so register must run before any
     * broadcast can arrive.
     */
    private MainActivity mActivity;

    public void register(MainActivity activity) {
        mActivity = activity;
        IntentFilter filter = new IntentFilter(Constants.LOCATION_PROVIDER_STATE_CHANGE);
        filter.addAction(Constants.BLUETOOTH_STATE_CHANGE);
        filter.addAction(NewsManager.ACTION_NEWS_RECEIVED);
        // MainActivity.onPause undoes this with unregisterReceiver, so each register call needs a
        // matching unregister.
        activity.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mActivity.onForegroundBroadcast(intent);
    }
}
