// Stand-in for Google Play services location (not available here).
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
