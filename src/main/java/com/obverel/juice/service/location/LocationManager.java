/*
 * Starts monitoring a set of location regions for an activity and stops it again. It also reports
 * the regions the device is currently in and whether a given location provider is on.
 */
package com.obverel.juice.service.location;

import android.app.Activity;

import com.obverel.juice.model.LocationRegion;

public interface LocationManager {

    void startMonitoring(LocationRegion[] regions, Activity activity);

    void stopMonitoring();

    LocationRegion[] getCurrentRegions();

    /** 1 = Bluetooth, 2 = network location. */
    boolean isLocationProviderEnabled(int locationProvider);
}
