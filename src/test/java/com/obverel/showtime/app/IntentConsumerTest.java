/*
 * Drives the app through two intent paths: first a broadcast to the geofence receiver for an entry
 * into region "2", whose posted notification's content intent restarts MainActivity onto the
 * card's detail; then an intent whose IntentConsumer.EXTRA_MODULE extra names the wish list. Each
 * restart goes through start, which closes the sponsor screen again.
 */
package com.obverel.showtime.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.obverel.juice.service.location.GeofenceTransitionReceiver;
import com.obverel.showtime.AppTestSupport;

import org.junit.Test;

/** A region entry's notification opens the card it names; an intent naming a module opens it. */
public class IntentConsumerTest extends AppTestSupport {

    @Test
    public void regionNotificationOpensItsCardAndNamedModuleOpens() throws Exception {
        mActivity.sendBroadcast(new Intent(mActivity, GeofenceTransitionReceiver.class)
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra(GeofencingEvent.EXTRA_REQUEST_IDS, new String[]{"2"}));
        // Idling lets the receiver's work on the main looper post the notification before it is
        // read; get(0) takes the first one posted.
        idle();
        Notification notification = shadowOf((NotificationManager) mActivity.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        start(shadowOf(notification.contentIntent).getSavedIntent());
        untilText("card_detail_title", "Welcome to Teatro Grande");

        start(new Intent(mActivity, MainActivity.class).putExtra(IntentConsumer.EXTRA_MODULE, "WISH_LIST"));
        // Logged out, the wish list shows its log-in prompt, while its title still shows.
        until(() -> find("Log in to keep a wish list.") != null);
        assertNotNull(find("Wish list"));
    }
}
