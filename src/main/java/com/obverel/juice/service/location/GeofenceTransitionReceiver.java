/*
 * Handles geofence broadcasts: each triggering geofence's request id is parsed as a region pk and
 * loaded from the location store. The region is then reported as entered or exited to the
 * application's RegionTransitionManager. Events that are missing or carry an error are dropped.
 */
package com.obverel.juice.service.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.obverel.juice.app.JuiceApplication;
import com.obverel.juice.app.LocationApplicationComponent;

/** Geofence transitions (GeofenceMonitor's PendingIntent): request id = region pk → RegionTransitionManager. */
public class GeofenceTransitionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError()) {
            return;
        }
        // The application's component is assumed to implement LocationApplicationComponent;
        // otherwise this cast throws.
        LocationApplicationComponent component = (LocationApplicationComponent)
                ((JuiceApplication) context.getApplicationContext()).getComponent();
        RegionTransitionManager manager = component.getRegionTransitionManager();
        for (Geofence geofence : event.getTriggeringGeofences()) {
            // Request ids must be decimal integers, or parseInt throws NumberFormatException.
            int pk = Integer.parseInt(geofence.getRequestId());
            // Only ENTER and EXIT are reported, and any other transition, such as dwell, is
            // ignored.
            if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER) {
                manager.didEnterRegion(component.getLocationStore().loadByPk(pk));
            } else if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT) {
                manager.didExitRegion(component.getLocationStore().loadByPk(pk));
            }
        }
    }
}
