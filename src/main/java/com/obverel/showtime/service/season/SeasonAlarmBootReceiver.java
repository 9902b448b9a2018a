/*
 * Re-arms season alarms after a device restart. On BOOT_COMPLETED only, it injects SeasonManager
 * from the application's component and calls scheduleAlarms; any other action is ignored and
 * leaves the field unset.
 */
package com.obverel.showtime.service.season;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obverel.juice.service.season.SeasonManager;
import com.obverel.showtime.app.Application;

import javax.inject.Inject;

/** Alarms do not survive a reboot: re-arms the season alarms on BOOT_COMPLETED. */
public class SeasonAlarmBootReceiver extends BroadcastReceiver {

    @Inject
    SeasonManager mSeasonManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            ((Application) context.getApplicationContext()).getComponent().inject(this);
            mSeasonManager.scheduleAlarms();
        }
    }
}
