/*
 * Keeps the most recent pushed news message and shows it. onNewsReceived replaces the stored copy
 * in news.prefs, posts a notification, starts CustomNotificationService when the message names an
 * image, and broadcasts ACTION_NEWS_RECEIVED inside the app. loadPendingNews rebuilds a Bundle
 * from that stored copy until clearPendingNews empties the file. The static notify builds the
 * notification whose tap reopens MainActivity with the message's extras.
 */
package com.obverel.showtime.service.news;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.customer.CustomNotificationService;

public class NewsManagerImpl implements NewsManager {

    /**
     * String extras copied one for one between the message Bundle and the preferences; the item pk
     * is an int and is copied separately.
     */
    private static final String[] KEYS = {Constants.Notification.EXTRA_MESSAGE, Constants.Notification.EXTRA_IMAGE_URL,
            Constants.Notification.EXTRA_SOCIAL_ID, Constants.Notification.EXTRA_NAME};

    private Context mContext;
    private SharedPreferences mPreferences;

    public NewsManagerImpl(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences("news.prefs", Context.MODE_PRIVATE);
    }

    @Override
    public void onNewsReceived(Bundle message) {
        // clear() comes first, so the file only ever holds the latest message; a missing pk reads
        // as 0 from getInt.
        SharedPreferences.Editor editor = mPreferences.edit().clear()
                .putInt(Constants.Notification.EXTRA_ITEM_PK, message.getInt(Constants.Notification.EXTRA_ITEM_PK));
        for (String key : KEYS) {
            // Putting a null value removes the key in SharedPreferences, so a message without text
            // leaves nothing for loadPendingNews to find.
            editor.putString(key, message.getString(key));
        }
        editor.apply();
        // Shown at once without a picture; the service started below gets the same extras.
        notify(mContext, message, null);
        if (message.getString(Constants.Notification.EXTRA_IMAGE_URL) != null) {
            mContext.startService(new Intent(mContext, CustomNotificationService.class).putExtras(message));
        }
        // setPackage keeps the broadcast inside this app.
        mContext.sendBroadcast(new Intent(ACTION_NEWS_RECEIVED).setPackage(mContext.getPackageName()).putExtras(message));
    }

    @Override
    public Bundle loadPendingNews() {
        // EXTRA_MESSAGE marks a stored message; without it (never received, cleared, or received
        // with null text) nothing is pending.
        if (!mPreferences.contains(Constants.Notification.EXTRA_MESSAGE)) {
            return null;
        }
        Bundle message = new Bundle();
        message.putInt(Constants.Notification.EXTRA_ITEM_PK, mPreferences.getInt(Constants.Notification.EXTRA_ITEM_PK, 0));
        for (String key : KEYS) {
            message.putString(key, mPreferences.getString(key, null));
        }
        return message;
    }

    @Override
    public void clearPendingNews() {
        mPreferences.edit().clear().apply();
    }

    /** Posts the message on the push channel (with its picture when given); a tap opens MainActivity with it. */
    public static void notify(Context context, Bundle message, Bitmap picture) {
        String text = message.getString(Constants.Notification.EXTRA_MESSAGE);
        Intent open = new Intent(context, MainActivity.class).putExtras(message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.push_channel_id))
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(PendingIntent.getActivity(context, 0, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        if (picture != null) {
            // BigPictureStyle replaces the big-text style, so the expanded view shows the picture
            // instead of the full text.
            builder.setLargeIcon(picture).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
        }
        // The fixed tag "push" and id 0 make each news notification replace the previous one.
        // Likewise, request code 0 with FLAG_UPDATE_CURRENT makes the single PendingIntent carry
        // the newest extras.
        NotificationManagerCompat.from(context).notify("push", 0, builder.build());
    }
}
