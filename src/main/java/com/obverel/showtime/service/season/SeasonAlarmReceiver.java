/*
 * Supplies this app's channel, icon, title and body to the library's season alarm receiver, whose
 * onReceive handles the alarm. This subclass injects analytics before that handling and records a
 * season-alert event after it.
 */
package com.obverel.showtime.service.season;

import android.content.Context;
import android.content.Intent;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.util.Analytics;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

/** The app's season alarm: a reminder on the alarm channel the day before a chosen show. */
public class SeasonAlarmReceiver extends com.obverel.juice.service.season.SeasonAlarmReceiver {

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((Application) context.getApplicationContext()).getComponent().inject(this);
        super.onReceive(context, intent);
        mAnalyticsManager.trackEvent(Analytics.Event.SEASON_ALERT_RECEIVED);
    }

    @Override
    protected String getChannelId(Context context) {
        return context.getString(R.string.alarm_channel_id);
    }

    @Override
    protected int getSmallIcon() {
        return android.R.drawable.ic_popup_reminder;
    }

    @Override
    protected String getTitle(Context context, Intent alarm) {
        return context.getString(R.string.season_notification_title, alarm.getStringExtra(EXTRA_NAME));
    }

    @Override
    protected String getText(Context context, Intent alarm) {
        // EXTRA_DATE is epoch milliseconds, shown as a short time in the device's locale; a
        // missing extra reads as 0, the epoch instant.
        return context.getString(R.string.season_notification_text,
                DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(alarm.getLongExtra(EXTRA_DATE, 0))));
    }
}
