/*
 * Turns each start intent's JSON push payload into a Bundle, counts the arrival in analytics and
 * passes the Bundle to NewsManager, then stops itself. The managers are injected in onCreate,
 * before any onStartCommand uses them. A payload that is missing or not valid JSON produces no
 * message and no analytics event.
 */
package com.obverel.showtime.service.customer;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.util.Analytics;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.news.NewsManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import javax.inject.Inject;

/**
 * Receives a push message: the intent's "data" extra is its JSON, e.g. {"message": "...", "itemPk": 12,
 * "imageUrl": "...", "socialId": "..."} (keys as in Constants.Notification), handed to NewsManager.
 */
public class PushMessageService extends Service {

    @Inject
    NewsManager mNewsManager;
    @Inject
    AnalyticsManager mAnalyticsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ((Application) getApplication()).getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated like a missing payload.
        String data = intent != null ? intent.getStringExtra(Constants.Notification.EXTRA_DATA) : null;
        if (data != null) {
            try {
                JSONObject json = new JSONObject(data);
                Bundle message = new Bundle();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = json.get(key);
                    // Only Integer values keep their type: "itemPk": 12 becomes an int, while
                    // "12", true or a number too large for an int are stored as strings such as
                    // "12" or "true".
                    if (value instanceof Integer) {
                        message.putInt(key, (Integer) value);
                    } else {
                        message.putString(key, String.valueOf(value));
                    }
                }
                mAnalyticsManager.trackEvent(Analytics.Event.REMOTE_NOTIFICATION_RECEIVED);
                mNewsManager.onNewsReceived(message);
            } catch (JSONException e) {
                com.obverel.juice.util.Log.w(PushMessageService.class.getSimpleName(), e, "Unreadable push message");
            }
        }
        // Stops only if this is the latest start, and START_NOT_STICKY keeps the system from
        // restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
