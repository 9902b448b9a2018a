/*
 * Entry point for region monitoring. It sorts regions by type into beacon and geofence lists and
 * checks the device location settings asynchronously. Only when that check succeeds does it start
 * GeofenceMonitor and BeaconMonitor, which both report transitions through the shared
 * RegionTransitionManager and LocationStore. stopMonitoring stops both monitors and then resets
 * the stored state. getCurrentRegions and isLocationProviderEnabled read the store and the system
 * services directly, without the monitors.
 */
package com.obverel.juice.service.location;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obverel.juice.model.LocationRegion;
import com.obverel.juice.store.LocationStore;
import com.obverel.juice.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Facade implementation of {@link LocationManager} that manages geofences and beacon monitoring.
 */
public class LocationManagerImpl implements LocationManager {

    private static final String TAG = LocationManagerImpl.class.getSimpleName();
    /**
     * Request code passed with the settings resolution dialog; the activity receives it in its
     * result callback.
     */
    private static final int REQUEST_CHECK_SETTINGS = 8102;

    private Context mContext;
    private LocationStore mLocationStore;
    private BeaconMonitor mBeaconMonitor;
    private GeofenceMonitor mGeofenceMonitor;

    public LocationManagerImpl(Context context,
                               RegionTransitionManager regionTransitionManager,
                               LocationStore locationStore) {
        mContext = context;
        mBeaconMonitor = new BeaconMonitor(context, regionTransitionManager, locationStore);
        mGeofenceMonitor = new GeofenceMonitor(context);
        mLocationStore = locationStore;
    }

    @Override
    public void startMonitoring(LocationRegion[] regions, Activity activity) {
        List<LocationRegion> beaconRegions = new ArrayList<>();
        List<LocationRegion> geofenceRegions = new ArrayList<>();

        for (LocationRegion region : regions) {
            // Type 1: beacon region
            if (1 == region.getType()) {
                beaconRegions.add(region);
            }
            // Type 2: geofence region
            if (2 == region.getType()) {
                geofenceRegions.add(region);
            }
        }

        checkLocationSettings(beaconRegions, geofenceRegions, activity);
    }

    private void checkLocationSettings(final List<LocationRegion> beaconRegions,
                                       final List<LocationRegion> geofenceRegions,
                                       final Activity activity) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // setAlwaysShow asks for the resolution dialog to be shown even when the user previously
        // declined location prompts.
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true).build();

        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(activity).checkLocationSettings(request);

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult rethrows a failure as ApiException. Only a successful check
                    // reaches the startMonitoring call, so failed settings stop beacon monitoring
                    // as well as geofences.
                    task.getResult(ApiException.class);
                    startMonitoring(beaconRegions, geofenceRegions, activity);
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // The resolution dialog is offered at most once while the store keeps
                            // the shown flag. Later checks that still need resolution only log and
                            // start nothing.
                            if (!mLocationStore.wasLocationEnablingDialogShown()) {
                                try {
                                    ResolvableApiException resolvable =
                                            (ResolvableApiException) exception;
                                    resolvable.startResolutionForResult(activity,
                                            REQUEST_CHECK_SETTINGS);
                                    // The flag is set only if starting the resolution did not
                                    // throw, so a failed attempt allows another try on a later
                                    // call.
                                    mLocationStore.markLocationEnablingDialogShown();
                                } catch (IntentSender.SendIntentException e) {
                                    Log.i(TAG, e, "Ignored IntentSender.SendIntentException");
                                }
                            } else {
                                Log.i(TAG, "Location Settings Resolution still required!");
                            }
                            break;

                        // Status codes other than these two are ignored without logging.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            Log.d(TAG, "Location Settings cannot be satisfied");
                            break;
                    }
                }
            }
        });
    }

    private void startMonitoring(List<LocationRegion> beaconRegions,
                                 List<LocationRegion> geofenceRegions,
                                 Activity activity) {
        // An empty list skips that monitor entirely. Because each monitor clears only on its own
        // start or stop, its earlier registrations stay in place.
        if (!geofenceRegions.isEmpty()) {
            mGeofenceMonitor.startMonitoring(geofenceRegions);
        }
        if (!beaconRegions.isEmpty()) {
            mBeaconMonitor.startMonitoring(beaconRegions, activity);
        }
    }

    @Override
    public void stopMonitoring() {
        mBeaconMonitor.stopMonitoring();
        mGeofenceMonitor.stopMonitoring();

        // Runs after both monitors have stopped, so the stored region states are cleared once no
        // new transitions are expected.
        mLocationStore.resetState();
    }

    @Override
    public LocationRegion[] getCurrentRegions() {
        // Collects every stored region whose stored state is IN; the result is an empty array when
        // there is none.
        List<LocationRegion> currentRegions = new ArrayList<>();

        for (LocationRegion region : mLocationStore.loadAll()) {
            LocationRegion.State regionState = mLocationStore.getRegionState(region);
            if (LocationRegion.State.IN == regionState) {
                currentRegions.add(region);
            }
        }

        return currentRegions.toArray(new LocationRegion[currentRegions.size()]);
    }

    @Override
    public boolean isLocationProviderEnabled(int locationProvider) {
        // Stays false for any provider code other than 1 or 2.
        boolean isEnabled = false;

        // Bluetooth
        if (1 == locationProvider) {
            BluetoothManager bluetoothManager = (BluetoothManager)
                    mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter =
                    null != bluetoothManager ? bluetoothManager.getAdapter() : null;
            // A missing BluetoothManager or adapter counts as disabled.
            isEnabled = (null != bluetoothAdapter && bluetoothAdapter.isEnabled());
        }

        // Network (for geofencing)
        if (2 == locationProvider) {
            android.location.LocationManager lm = (android.location.LocationManager)
                    mContext.getSystemService(Context.LOCATION_SERVICE);
            // Only the network provider is checked. GPS being on does not count here.
            isEnabled = (null != lm && lm
                    .isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER));
        }

        return isEnabled;
    }

}
