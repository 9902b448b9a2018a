// Stand-in for Google Play services location (not available here): the device's location
// settings always satisfy the request.
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;

public class SettingsClient {
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return new Task<>(new LocationSettingsResponse(), null);
    }
}
