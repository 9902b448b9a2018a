// Stand-in for Google Play services location (not available here).
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public final class LocationServices {
    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient();
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient();
    }
}
