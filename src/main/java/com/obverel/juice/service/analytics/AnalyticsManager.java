/*
 * Records named events, optionally with a Bundle of parameters, and screen views tied to an
 * activity.
 */
package com.obverel.juice.service.analytics;

import android.app.Activity;
import android.os.Bundle;

public interface AnalyticsManager {

    /** An event name, e.g. the app's Analytics.Event. */
    interface Event {
        String getName();
    }

    void trackEvent(Event event);

    void trackEvent(Event event, Bundle params);

    void trackScreen(Activity activity, String screenName);
}
