/*
 * Posts one notification per region info item, built from the item's translated title and
 * subtitle; tapping it opens MainActivity with the item's pk.
 */
package com.obverel.showtime.service.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obverel.juice.model.Item;
import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.util.Constants;

/** Constants.REGION_ENTRANCE: notifies the region's info item on the localization channel; a tap opens it. */
public class RegionEntranceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields 0; nothing is posted when no item is found for the pk.
        int itemPk = intent.getIntExtra(Constants.EXTRA_REGION_ITEM_PK, 0);
        Item item = Item.PIVOT.queryForId(itemPk);
        if (item == null) {
            return;
        }
        Intent open = new Intent(context, MainActivity.class)
                .putExtra(Constants.Notification.EXTRA_ITEM_PK, itemPk)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using itemPk as the request code keeps one PendingIntent per item, and
        // FLAG_UPDATE_CURRENT refreshes its extras when it already exists.
        PendingIntent contentIntent = PendingIntent.getActivity(context, itemPk, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Tag "region" plus itemPk as id means a repeat for the same item replaces its
        // notification instead of adding another one.
        NotificationManagerCompat.from(context).notify("region", itemPk,
                new NotificationCompat.Builder(context, context.getString(R.string.localization_channel_id))
                        .setSmallIcon(android.R.drawable.ic_dialog_map)
                        .setContentTitle(item.getTranslatedTitle())
                        .setContentText(item.getTranslatedSubtitle())
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .build());
    }
}
