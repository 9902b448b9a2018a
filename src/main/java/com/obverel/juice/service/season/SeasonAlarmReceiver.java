/*
 * Handles a fired season alarm by posting one notification. It copies every extra of the alarm
 * intent into an intent for the app's notification target activity, adds showSeason=true, and
 * wraps that in a PendingIntent. The notification is keyed by the show's item pk, and the concrete
 * subclass supplies the channel, icon, title and text.
 */
package com.obverel.juice.service.season;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obverel.juice.app.JuiceApplication;

/**
 * A season alarm is due: posts its notification, which opens the notification target activity with
 * the alarm's extras and "showSeason". The app's subclass gives the channel and texts.
 */
public abstract class SeasonAlarmReceiver extends BroadcastReceiver {

    /**
     * Keys written by SeasonManagerImpl.scheduleAlarms: the show's item pk (int), its translated
     * title, and the performance time in epoch milliseconds (long).
     */
    public static final String EXTRA_ITEM_PK = "itemPk";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_DATE = "date";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context must be a JuiceApplication, or this cast throws
        // ClassCastException.
        JuiceApplication application = (JuiceApplication) context.getApplicationContext();
        int itemPk = intent.getIntExtra(EXTRA_ITEM_PK, 0);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's context, and
        // CLEAR_TOP reuses an instance of the target already on the stack.
        Intent open = new Intent(context, application.getNotificationTargetActivity())
                .putExtras(intent).putExtra("showSeason", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, itemPk, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The tag "season" and the item pk identify the notification, so a later alarm for the
        // same show replaces the earlier one; setAutoCancel removes it once tapped.
        NotificationManagerCompat.from(context).notify("season", itemPk,
                new NotificationCompat.Builder(context, getChannelId(context))
                        .setSmallIcon(getSmallIcon())
                        .setContentTitle(getTitle(context, intent))
                        .setContentText(getText(context, intent))
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .build());
    }

    protected abstract String getChannelId(Context context);

    protected abstract int getSmallIcon();

    protected abstract String getTitle(Context context, Intent alarm);

    protected abstract String getText(Context context, Intent alarm);
}
