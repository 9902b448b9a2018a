/*
 * Starts the push message service directly with a JSON payload holding a message and card id 100.
 * A notification must then carry the message text, and the pop-up must appear with the card's
 * title in capitals. Its "Show more" button must open the card detail screen.
 */
package com.obverel.showtime.vipercomponent.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obverel.showtime.AppTestSupport;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.customer.PushMessageService;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A push message with a card id gives a notification and the pop-up; "show more" opens the card. */
public class PushPopUpTest extends AppTestSupport {

    @Test
    public void pushGivesNotificationAndPopUpThatOpensTheCard() throws Exception {
        // startCommand(0, 1) passes no flags and start id 1, so the intent is handled as if the
        // system delivered it.
        Robolectric.buildService(PushMessageService.class, new Intent().putExtra(Constants.Notification.EXTRA_DATA,
                "{\"message\":\"New dates for Hamlet\",\"itemPk\":100}")).create().startCommand(0, 1);
        Notification notification = shadowOf((NotificationManager) mActivity.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("New dates for Hamlet", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        until(() -> find("New dates for Hamlet") != null);
        assertNotNull(find("HAMLET"));
        tap("Show more");
        untilText("card_detail_title", "Hamlet");
    }
}
