/*
 * Keeps per-region beacon state and two one-time dialog flags in a private SharedPreferences file;
 * the region records themselves come from the LocationRegion.PIVOT query object. Each per-region
 * key starts with the region's name. The bare name holds the IN/OUT state as an enum ordinal. The
 * name plus a suffix holds the entrance, notification or check-in time in epoch milliseconds. The
 * "today" checks read those times back and treat 0 as never set. State, check-in and notification
 * writes use commit, while the dialog flags and the entrance time use apply.
 */
package com.obverel.juice.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.obverel.juice.model.LocationRegion;

import java.util.Calendar;
import java.util.List;

public class LocationStoreImpl implements LocationStore {

    /**
     * Every method opens this one file in MODE_PRIVATE, so the dialog flags and all per-region
     * keys share a single key namespace.
     */
    private static final String PREFS = "region.prefs";
    /**
     * Appended to region.getName() to build per-region keys, so two regions with the same name
     * read and write the same entries.
     */
    private static final String PREF_ENTRANCE_SUFFIX = "-entrance";
    private static final String PREF_NOTIFICATION_SUFFIX = "-notification";
    private static final String PREF_CHECK_IN_SUFFIX = "-checkin";
    private static final String PREF_BLUETOOTH_ENABLING_DIALOG_SHOWN = "bluetoothEnablingDialogShown";
    private static final String PREF_LOCATION_ENABLING_DIALOG_SHOWN = "locationEnablingDialogShown";

    /**
     * Used only to reach SharedPreferences, and held for the whole life of the store.
     */
    private Context mContext;

    /**
     * @param context Context.
     */
    public LocationStoreImpl(Context context) {
        mContext = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean wasBluetoothEnablingDialogShown() {
        // Defaults to false, so a fresh install or cleared app data reports the dialog as not yet
        // shown.
        return mContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(PREF_BLUETOOTH_ENABLING_DIALOG_SHOWN, false);
    }

    @Override
    public void markBluetoothEnablingDialogShown() {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // following wasBluetoothEnablingDialogShown call already returns true.
        mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(PREF_BLUETOOTH_ENABLING_DIALOG_SHOWN, true)
                .apply();
    }

    @Override
    public boolean wasLocationEnablingDialogShown() {
        return mContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(PREF_LOCATION_ENABLING_DIALOG_SHOWN, false);
    }

    @Override
    public void markLocationEnablingDialogShown() {
        // Same pattern as the Bluetooth flag, under its own key.
        mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(PREF_LOCATION_ENABLING_DIALOG_SHOWN, true)
                .apply();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocationRegion> loadAll() {
        // Region rows come from the PIVOT query object, not from preferences; only the per-region
        // state and timestamps live in the preferences file.
        return LocationRegion.PIVOT.queryForAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LocationRegion loadByPk(int regionPk) {
        return LocationRegion.PIVOT.queryForId(regionPk);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LocationRegion loadByUuid(String uuid) {
        // Query by example: a blank region carrying just the beacon UUID serves as the match
        // template, and the first stored region that matches it is returned.
        LocationRegion region = new LocationRegion();
        region.setBeaconUuid(uuid);

        return region.queryFirstByExample();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasCheckedInToday(LocationRegion region) {
        long checkInDate = getCheckInDate(region);
        // A stored 0 means no check-in was recorded, and the > 0 guard keeps it out of isToday.
        // isToday compares with the device's current local day, so a check-in at 23:59 stops
        // counting one minute later.
        return checkInDate > 0 && DateUtils.isToday(checkInDate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCheckInDate(LocationRegion region, long checkInDate) {
        // commit writes synchronously and blocks until it finishes, unlike apply. The value is
        // stored exactly as given, and hasCheckedInToday treats it as epoch milliseconds.
        mContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putLong(region.getName() + PREF_CHECK_IN_SUFFIX, checkInDate)
                .commit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasEnteredRegionToday(LocationRegion region) {
        SharedPreferences settings = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        long regionEntranceTime = settings.getLong(region.getName() + PREF_ENTRANCE_SUFFIX, 0L);

        // Same rule as for check-ins: 0, the default when no entrance was saved, counts as never.
        return regionEntranceTime > 0L && DateUtils.isToday(regionEntranceTime);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveRegionEntrance(LocationRegion region) {
        SharedPreferences settings = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        // Stores the current wall-clock time. A second entrance on the same day only moves the
        // timestamp forward and does not change what hasEnteredRegionToday returns.
        settings
                .edit()
                .putLong(region.getName() + PREF_ENTRANCE_SUFFIX, Calendar.getInstance().getTimeInMillis())
                .apply();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LocationRegion.State getRegionState(LocationRegion region) {
        // The stored int is compared with IN's ordinal; any other value, including the OUT default
        // for a region with no entry, maps to OUT. Because ordinals are stored, reordering the
        // State constants would change how saved values read back.
        return mContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getInt(region.getName(), LocationRegion.State.OUT.ordinal())
                == LocationRegion.State.IN.ordinal() ? LocationRegion.State.IN : LocationRegion.State.OUT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setRegionState(LocationRegion region, LocationRegion.State state) {
        // Stored under the bare region name, which is the key resetState removes.
        mContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putInt(region.getName(), state.ordinal())
                .commit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resetState() {
        // Removes only the IN/OUT entries of regions that queryForAll currently returns. Entrance,
        // notification and check-in times and both dialog flags are kept.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();

        for (LocationRegion region : LocationRegion.PIVOT.queryForAll()) {
            editor.remove(region.getName());
        }

        editor.commit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNotifiedInInterval(LocationRegion region, long interval) {
        // True while now is earlier than the last notification time plus interval. Example: last
        // notification at 1,000,000 ms with an interval of 60,000 gives true until 1,060,000. With
        // no saved date the sum is just interval, which is below the current epoch time for any
        // smaller interval, so the result is false.
        return getNotificationDate(region) + interval > Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public boolean hasNotifiedToday(LocationRegion region) {
        long notificationDate = getNotificationDate(region);
        return notificationDate > 0 && DateUtils.isToday(notificationDate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNotificationDate(LocationRegion region, long notificationDate) {
        mContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putLong(region.getName() + PREF_NOTIFICATION_SUFFIX, notificationDate)
                .commit();
    }

    /**
     * Returns 0 when no check-in was saved under this region name.
     */
    private long getCheckInDate(LocationRegion region) {
        return mContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getLong(region.getName() + PREF_CHECK_IN_SUFFIX, 0L);
    }

    private long getNotificationDate(LocationRegion region) {
        return mContext
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getLong(region.getName() + PREF_NOTIFICATION_SUFFIX, 0L);
    }
}
