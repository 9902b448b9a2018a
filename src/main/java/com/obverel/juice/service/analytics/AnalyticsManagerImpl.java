/*
 * Turns each tracked event or screen into one info line under the "Analytics" tag. The
 * one-argument trackEvent delegates with null parameters, and parameters are appended as key=value
 * pairs.
 */
package com.obverel.juice.service.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.obverel.juice.util.Log;

/** Reports events and screens to the log (no analytics back end is available here). */
public class AnalyticsManagerImpl implements AnalyticsManager {

    private static final String TAG = "Analytics";

    public AnalyticsManagerImpl(Context context) {
    }

    @Override
    public void trackEvent(Event event) {
        trackEvent(event, null);
    }

    @Override
    public void trackEvent(Event event, Bundle params) {
        StringBuilder line = new StringBuilder("event ").append(event.getName());
        if (params != null) {
            for (String key : params.keySet()) {
                // Each value goes through StringBuilder.append(Object). Example: event "open" with
                // key id holding 5 gives "event open id=5".
                line.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, line.toString());
    }

    @Override
    public void trackScreen(Activity activity, String screenName) {
        Log.i(TAG, "screen " + screenName + " in " + activity.getClass().getSimpleName());
    }
}
