/*
 * Supplies the season manager and store, and which SeasonAlarmReceiver subclass the app uses for
 * season alarms.
 */
package com.obverel.juice.app;

import com.obverel.juice.service.season.SeasonAlarmReceiver;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.store.SeasonStore;

public interface SeasonApplicationComponent {

    SeasonManager getSeasonManager();

    SeasonStore getSeasonStore();

    Class<? extends SeasonAlarmReceiver> getSeasonAlarmReceiver();
}
