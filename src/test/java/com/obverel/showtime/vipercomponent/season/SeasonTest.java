/*
 * Logs in and picks a three-show season ticket from the profile, then waits until alarms are
 * scheduled and the server records season 1 for the customer. Cancelling every alarm and sending a
 * boot-completed broadcast must schedule the same number again. Logging out must leave none.
 */
package com.obverel.showtime.vipercomponent.season;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.obverel.showtime.AppTestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

/** A chosen season schedules its alarms, boot re-arms them, logout clears them. */
public class SeasonTest extends AppTestSupport {

    @Test
    public void chosenSeasonArmsAlarmsThatBootRestoresAndLogoutClears() throws Exception {
        logIn();
        tap("More");
        tap("toolbar_profile");
        tap("season_button");
        tapWhenShown("Choose your season");
        tapWhenShown("Season ticket: 3 shows");
        until(() -> alarms().getScheduledAlarms().size() > 0);
        int armed = alarms().getScheduledAlarms().size();
        assertTrue(mServer.state("customers").get(0).path("season").path("seasonId").asInt() == 1);

        // Cancelling through the AlarmManager empties Robolectric's record, so the count after the
        // broadcast shows what the boot handling re-armed.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            ((AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        }
        mActivity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(armed, alarms().getScheduledAlarms().size());

        mActivity.onBackPressed();
        idle();
        tap("logout_button");
        // A confirmation dialog may or may not appear; OK is tapped only when it is shown.
        if (find("OK") != null) {
            tap("OK");
        }
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE));
    }
}
