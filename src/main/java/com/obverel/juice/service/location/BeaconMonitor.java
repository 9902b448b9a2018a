/*
 * Connects stored beacon regions to the AltBeacon library: the constructor registers a beacon
 * layout with the application-wide BeaconManager, and startMonitoring creates one RegionBootstrap
 * per region whose beacon UUID parses. Each library Region uses the UUID string as its unique id,
 * so the enter, exit and state callbacks can look the LocationRegion up again through
 * LocationStore.loadByUuid before passing it to RegionTransitionManager. Each startMonitoring call
 * replaces the previous set of bootstraps. The shared LocationStore also keeps the flag that
 * limits the Bluetooth prompt.
 */
package com.obverel.juice.service.location;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.obverel.juice.model.LocationRegion;
import com.obverel.juice.store.LocationStore;
import com.obverel.juice.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;

/**
 * {@link BootstrapNotifier} implementation to receive beacon-related events.
 * Maps beacon regions to {@link LocationRegion} instances and forwards transitions
 * to the {@link RegionTransitionManager}.
 * */
class BeaconMonitor implements BootstrapNotifier {

    private static final String TAG = BeaconMonitor.class.getSimpleName();
    /**
     * Layout in BeaconParser syntax; regions built in startMonitoring set only the first
     * identifier and pass null for the other two, which the library treats as wildcards.
     */
    private static final String BEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";

    private Context mContext;
    private LocationStore mLocationStore;
    /**
     * Bootstraps from the latest startMonitoring call, kept so stopMonitoring can disable them.
     */
    private List<RegionBootstrap> regionsToMonitor;

    private RegionTransitionManager mRegionTransitionManager;

    BeaconMonitor(Context context,
                         RegionTransitionManager transitionManager,
                         LocationStore locationStore) {
        mContext = context;
        mRegionTransitionManager = transitionManager;
        mLocationStore = locationStore;
        regionsToMonitor = new ArrayList<>();
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(mContext);
        BeaconParser beaconParser = new BeaconParser().setBeaconLayout(BEACON_LAYOUT);
        // The parser is added to the shared BeaconManager, so each new BeaconMonitor adds one more
        // parser to its list.
        beaconManager.getBeaconParsers().add(beaconParser);
        // 10 minutes
        BeaconManager.setRegionExitPeriod(600000L);
    }

    /**
     * Returns without doing anything on devices that lack Bluetooth LE, so existing bootstraps
     * stay running there. Otherwise it disables the previous set first, so repeated calls replace
     * the monitored regions instead of adding to them.
     */
    void startMonitoring(List<LocationRegion> regions, Activity activity) {
        if (!isBluetoothLeSupported()) {
            return;
        }
        ensureBluetoothIsEnabled(activity);
        stopMonitoring();

        for (LocationRegion region : regions) {
            String uuid = region.getBeaconUuid();
            // A null UUID (NullPointerException) or a malformed one (IllegalArgumentException)
            // skips only that region; the rest are still monitored.
            try {
                Identifier identifier = Identifier.parse(uuid);
                Region regionObject = new Region(uuid, identifier, null, null);
                RegionBootstrap bootstrapper = new RegionBootstrap(this, regionObject);
                regionsToMonitor.add(bootstrapper);
            } catch (NullPointerException|IllegalArgumentException e) {
                Log.w(TAG, e, "Invalid UUID for region: " + uuid);
            }
        }
    }

    private boolean isBluetoothLeSupported() {
        PackageManager pm = mContext.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    private void ensureBluetoothIsEnabled(Activity activity) {
        BluetoothManager bluetoothManager =
                (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter =
                null != bluetoothManager ? bluetoothManager.getAdapter() : null;

        // A missing adapter counts as disabled. The enable request is started at most once while
        // the store keeps the shown flag, even if the user leaves Bluetooth off.
        if ((null == bluetoothAdapter || !bluetoothAdapter.isEnabled()) &&
                !mLocationStore.wasBluetoothEnablingDialogShown()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivity(intent);
            mLocationStore.markBluetoothEnablingDialogShown();
        }
    }

    void stopMonitoring() {
        for (RegionBootstrap bootstrapper : regionsToMonitor) {
            bootstrapper.disable();
        }

        regionsToMonitor.clear();
    }

    @Override
    public Context getApplicationContext() {
        return mContext;
    }

    @Override
    public void didEnterRegion(Region region) {
        // The unique id is the UUID string set in startMonitoring, which makes the store lookup
        // possible.
        String uuid = region.getUniqueId();
        LocationRegion locationRegion = mLocationStore.loadByUuid(uuid);
        if (null != locationRegion) {
            mRegionTransitionManager.didEnterRegion(locationRegion);
        } else {
            Log.w(TAG, "No stored region matches UUID: " + uuid);
        }
    }

    @Override
    public void didExitRegion(Region region) {
        String uuid = region.getUniqueId();
        LocationRegion locationRegion = mLocationStore.loadByUuid(uuid);
        mRegionTransitionManager.didExitRegion(locationRegion);
    }

    /**
     * Maps the library state to a transition. For example, state 1 becomes didEnterRegion, and any
     * other value becomes didExitRegion.
     */
    @Override
    public void didDetermineStateForRegion(int state, Region region) {
        String uuid = region.getUniqueId();
        LocationRegion locationRegion = mLocationStore.loadByUuid(uuid);
        // 1 means inside the region
        if (1 == state) {
            mRegionTransitionManager.didEnterRegion(locationRegion);
        } else {
            mRegionTransitionManager.didExitRegion(locationRegion);
        }
    }

}
