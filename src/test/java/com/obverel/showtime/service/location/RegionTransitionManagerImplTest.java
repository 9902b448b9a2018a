/*
 * Tests RegionTransitionManagerImpl directly against a LocationStoreImpl over the content
 * database. Its AnalyticsManager stub records each tracked event's name in mEvents, plus the
 * region name when parameters come along. Region entrances appear as broadcasts with action
 * Constants.REGION_ENTRANCE, which entrances() collects from the application's sent broadcasts.
 * The tests load regions 1 and 2 by primary key, drive didEnterRegion and didExitRegion, and read
 * back the stored state, the entrance broadcasts and the tracked events.
 */
package com.obverel.showtime.service.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.obverel.juice.db.ContentDatabase;
import com.obverel.juice.model.LocationRegion;
import com.obverel.juice.service.location.LocationManagerImpl;
import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.store.LocationStoreImpl;
import com.obverel.showtime.common.util.Analytics;
import com.obverel.showtime.common.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entering and leaving regions: state changes only, a notification a day, the day's first entrance tracked; a geofence without its radius is skipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegionTransitionManagerImplTest {

    private LocationStoreImpl mStore;
    private RegionTransitionManagerImpl mManager;
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        // Aligns Robolectric's SystemClock wall time with the real clock, since the test below
        // backdates the notification date from System.currentTimeMillis.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ContentDatabase.init(RuntimeEnvironment.getApplication());
        mStore = new LocationStoreImpl(RuntimeEnvironment.getApplication());
        mManager = new RegionTransitionManagerImpl(RuntimeEnvironment.getApplication(), mStore, new AnalyticsManager() {
            @Override
            public void trackEvent(Event event) {
                mEvents.add(event.getName());
            }

            @Override
            public void trackEvent(Event event, Bundle params) {
                // Events with parameters are recorded as name:region, so the first entrance shows
                // as "region:Teatro Grande area".
                mEvents.add(event.getName() + ":" + params.getString(Analytics.Param.REGION_NAME));
            }

            @Override
            public void trackScreen(Activity activity, String screenName) {
            }
        });
    }

    private List<Intent> entrances() {
        List<Intent> entrances = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Constants.REGION_ENTRANCE.equals(intent.getAction())) {
                entrances.add(intent);
            }
        }
        return entrances;
    }

    @Test
    public void enteringNotifiesOnceADayAndRepeatsAreIgnored() {
        LocationRegion geofence = mStore.loadByPk(2);
        mManager.didEnterRegion(geofence);
        assertEquals(LocationRegion.State.IN, mStore.getRegionState(geofence));
        // The first entrance sends one broadcast whose extras carry item primary key 200 and the
        // "$region" info item tag.
        assertEquals(1, entrances().size());
        assertEquals(200, entrances().get(0).getIntExtra(Constants.EXTRA_REGION_ITEM_PK, 0));
        assertEquals("$region", entrances().get(0).getStringExtra(Constants.EXTRA_REGION_INFO_ITEM_TAG));
        assertEquals("[region:Teatro Grande area]", mEvents.toString());

        // A second entry while already IN is no state change, so the broadcast count stays at one.
        mManager.didEnterRegion(geofence);
        assertEquals(1, entrances().size());

        mManager.didExitRegion(geofence);
        assertEquals(LocationRegion.State.OUT, mStore.getRegionState(geofence));
        // Exiting and re-entering on the same day flips the state back to IN, but it neither
        // broadcasts nor tracks another event.
        mManager.didEnterRegion(geofence);
        assertEquals(LocationRegion.State.IN, mStore.getRegionState(geofence));
        assertEquals(1, entrances().size());
        assertEquals(1, mEvents.size());

        // the next day the first entrance is tracked and notified again
        mStore.setNotificationDate(geofence, System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L);
        // The notification date now lies two days back (2 × 86,400,000 = 172,800,000 ms), before
        // today; exiting first makes the next entry a state change, which sends the second
        // broadcast.
        mManager.didExitRegion(geofence);
        mManager.didEnterRegion(geofence);
        assertEquals(2, entrances().size());
    }

    @Test
    public void exitWithoutEntranceAndNullRegionsChangeNothing() {
        LocationRegion beacon = mStore.loadByPk(1);
        // Region 1 was never entered, so exiting leaves it OUT; null regions are taken by both
        // calls without an exception, broadcast or event.
        mManager.didExitRegion(beacon);
        mManager.didExitRegion(null);
        mManager.didEnterRegion(null);
        assertEquals(LocationRegion.State.OUT, mStore.getRegionState(beacon));
        assertTrue(entrances().isEmpty());
        assertTrue(mEvents.isEmpty());
    }

    @Test
    public void monitoringSkipsAGeofenceWithoutItsRadius() {
        LocationRegion geofence = mStore.loadByPk(2);
        // Clears the private radius field by reflection; the test passes as long as
        // startMonitoring returns without throwing.
        ReflectionHelpers.setField(geofence, "mGeofenceRadius", null);
        new LocationManagerImpl(RuntimeEnvironment.getApplication(), mManager, mStore).startMonitoring(
                new LocationRegion[]{geofence}, Robolectric.buildActivity(Activity.class).get());
    }
}
