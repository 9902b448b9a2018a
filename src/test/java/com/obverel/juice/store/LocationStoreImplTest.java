/*
 * Exercises the location store over the two regions in the content database: a beacon found by
 * UUID and a geofence found by pk 2, both tied to the same point of interest. State is kept per
 * region and reads OUT until set and after resetState. The date setters drive the "today" and
 * interval checks, measured against the current time. The enabling-dialog flags are set once and
 * still read true from a new store after resetState. setUp sets the framework clock to the real
 * time so that it agrees with the dates the tests build from System.currentTimeMillis.
 */
package com.obverel.juice.store;

import android.os.SystemClock;

import com.obverel.juice.db.ContentDatabase;
import com.obverel.juice.model.LocationRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Region state, once-a-day and interval rules, one-time dialog flags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationStoreImplTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private LocationStoreImpl mStore;
    private LocationRegion mBeacon;
    private LocationRegion mGeofence;

    @Before
    public void setUp() {
        // the device clock (framework time) reads the real time, as on a device
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ContentDatabase.init(RuntimeEnvironment.getApplication());
        mStore = new LocationStoreImpl(RuntimeEnvironment.getApplication());
        // Both regions are looked up once per test and shared by all its assertions.
        mBeacon = mStore.loadByUuid("f7826da6-4fa2-4e98-8024-bc5b71e0893e");
        mGeofence = mStore.loadByPk(2);
    }

    @Test
    public void regionsAreLoadedByPkAndUuid() {
        List<LocationRegion> regions = mStore.loadAll();
        // In this data type 1 is the beacon and type 2 is the geofence, with a 200 m radius.
        assertEquals(2, regions.size());
        assertEquals(1, mBeacon.getType());
        assertEquals(2, mGeofence.getType());
        assertEquals(200.0, mGeofence.getGeofenceRadius(), 0.0);
        assertEquals(mBeacon.getPoi().getPk(), mGeofence.getPoi().getPk());
        // An unknown UUID or an unknown pk yields null rather than an exception.
        assertNull(mStore.loadByUuid("00000000-0000-0000-0000-000000000000"));
        assertNull(mStore.loadByPk(99));
    }

    @Test
    public void stateIsOutUntilSetAndAfterReset() {
        assertEquals(LocationRegion.State.OUT, mStore.getRegionState(mBeacon));
        mStore.setRegionState(mBeacon, LocationRegion.State.IN);
        mStore.setRegionState(mGeofence, LocationRegion.State.IN);
        assertEquals(LocationRegion.State.IN, mStore.getRegionState(mBeacon));
        // State is kept per region: setting the geofence to OUT leaves the beacon IN.
        mStore.setRegionState(mGeofence, LocationRegion.State.OUT);
        assertEquals(LocationRegion.State.OUT, mStore.getRegionState(mGeofence));
        assertEquals(LocationRegion.State.IN, mStore.getRegionState(mBeacon));
        mStore.resetState();
        assertEquals(LocationRegion.State.OUT, mStore.getRegionState(mBeacon));
    }

    @Test
    public void onceADayRules() {
        long now = System.currentTimeMillis();
        assertFalse(mStore.hasCheckedInToday(mBeacon));
        assertFalse(mStore.hasNotifiedToday(mBeacon));
        assertFalse(mStore.hasEnteredRegionToday(mBeacon));

        // A date two days before now does not count as today, either for check-in or for
        // notification.
        mStore.setCheckInDate(mBeacon, now - 2 * DAY);
        mStore.setNotificationDate(mBeacon, now - 2 * DAY);
        assertFalse(mStore.hasCheckedInToday(mBeacon));
        assertFalse(mStore.hasNotifiedToday(mBeacon));

        mStore.setCheckInDate(mBeacon, now);
        mStore.setNotificationDate(mBeacon, now);
        // saveRegionEntrance takes no time argument, yet it counts as today.
        mStore.saveRegionEntrance(mBeacon);
        assertTrue(mStore.hasCheckedInToday(mBeacon));
        assertTrue(mStore.hasNotifiedToday(mBeacon));
        assertTrue(mStore.hasEnteredRegionToday(mBeacon));
        // Notification dates are per region: setting one for the beacon leaves the geofence
        // unmarked.
        assertFalse(mStore.hasNotifiedToday(mGeofence));
    }

    @Test
    public void notificationIntervalAndDialogFlags() {
        long now = System.currentTimeMillis();
        // Notified 10 minutes ago: that falls inside a 20-minute interval but not a 5-minute one.
        // The beacon, which has never been notified, is outside even a one-hour interval.
        mStore.setNotificationDate(mGeofence, now - 10 * 60 * 1000L);
        assertTrue(mStore.hasNotifiedInInterval(mGeofence, 20 * 60 * 1000L));
        assertFalse(mStore.hasNotifiedInInterval(mGeofence, 5 * 60 * 1000L));
        assertFalse(mStore.hasNotifiedInInterval(mBeacon, 60 * 60 * 1000L));

        assertFalse(mStore.wasBluetoothEnablingDialogShown());
        assertFalse(mStore.wasLocationEnablingDialogShown());
        mStore.markBluetoothEnablingDialogShown();
        assertTrue(mStore.wasBluetoothEnablingDialogShown());
        assertFalse(mStore.wasLocationEnablingDialogShown());
        mStore.markLocationEnablingDialogShown();
        // resetState clears region state but not the dialog flags, and a fresh store instance
        // still reads the location flag as true.
        mStore.resetState();
        assertTrue(new LocationStoreImpl(RuntimeEnvironment.getApplication()).wasLocationEnablingDialogShown());
    }
}
