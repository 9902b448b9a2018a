// Stand-in for Google Play services location (not available here): keeps the monitored geofences
// and the PendingIntent that their transitions are delivered to.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class GeofencingClient {
    static final List<Geofence> monitored = new ArrayList<>();
    static PendingIntent pendingIntent;

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        monitored.addAll(request.getGeofences());
        pendingIntent = intent;
        return new Task<>(null, null);
    }

    public Task<Void> removeGeofences(PendingIntent intent) {
        monitored.clear();
        return new Task<>(null, null);
    }
}
