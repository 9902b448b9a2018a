// Stand-in for Google Play services location (not available here): the geofence transition carried
// by the broadcast a geofence PendingIntent sends. The sender puts EXTRA_TRANSITION
// (Geofence.GEOFENCE_TRANSITION_ENTER / _EXIT) and EXTRA_REQUEST_IDS (String[]) into the intent.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
    public static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    public static final String EXTRA_REQUEST_IDS = "com.google.android.location.intent.extra.geofence_ids";
    private final int transition;
    private final List<Geofence> geofences = new ArrayList<>();

    private GeofencingEvent(Intent intent) {
        transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        String[] ids = intent.getStringArrayExtra(EXTRA_REQUEST_IDS);
        if (ids != null) {
            for (String id : ids) {
                geofences.add(new Geofence(id));
            }
        }
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        return new GeofencingEvent(intent);
    }

    public boolean hasError() {
        return transition == -1;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return geofences;
    }
}
