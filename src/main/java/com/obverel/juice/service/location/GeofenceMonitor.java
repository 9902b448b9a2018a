/*
 * Registers circular geofences for LocationRegions with Google Play services. Transitions go to
 * GeofenceTransitionReceiver through one cached PendingIntent. startMonitoring first calls
 * stopMonitoring, which removes everything registered with that same PendingIntent, so each call
 * replaces the previous geofence set. Registration is asynchronous, and its outcome is only
 * logged.
 */
package com.obverel.juice.service.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.obverel.juice.model.LocationRegion;
import com.obverel.juice.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Geofence wrapper around Google APIs geofencing interface.
 * Geofence transitions are delivered to {@link GeofenceTransitionReceiver}.
 */
class GeofenceMonitor {

    private static final String TAG = GeofenceMonitor.class.getSimpleName();

    private Context mContext;
    private GeofencingClient mGeofencingClient;
    /**
     * Created lazily and then reused. addGeofences and removeGeofences must get the same
     * PendingIntent for removal to match what was added.
     */
    private PendingIntent mGeofencePendingIntent;
    /**
     * Geofences built in the latest startMonitoring call; cleared by stopMonitoring.
     */
    private List<Geofence> geofencesToMonitor;

    GeofenceMonitor(Context context) {
        mContext = context;
        geofencesToMonitor = new ArrayList<>();
        mGeofencingClient = LocationServices.getGeofencingClient(context);
    }

    void startMonitoring(final List<LocationRegion> regions) {
        stopMonitoring();

        for (LocationRegion region : regions) {
            Double latitude = region.getGeofenceLatitude();
            Double longitude = region.getGeofenceLongitude();
            Double radius = region.getGeofenceRadius();
            // A region missing any one of the three values is skipped. For example, a region with
            // a latitude and longitude but a null radius is only logged.
            if (null == latitude || null == longitude || null == radius) {
                Log.w(TAG, "Invalid geofence parameters for region with pk " + region.getPk());
            } else {
                // The request id is the region's primary key as a string, which identifies the
                // region in later transition events. Each geofence reports both enter and exit and
                // stays registered until removed.
                Geofence geofence = new Geofence.Builder()
                        .setRequestId(region.getPk().toString())
                        .setCircularRegion(region.getGeofenceLatitude(),
                                region.getGeofenceLongitude(),
                                region.getGeofenceRadius().floatValue())
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build();
                geofencesToMonitor.add(geofence);
            }
        }

        // build() rejects a request with no geofences, so nothing is added when every region was
        // skipped.
        if (geofencesToMonitor.isEmpty()) return;

        // INITIAL_TRIGGER_ENTER fires an enter event at once for geofences the device is already
        // inside.
        GeofencingRequest geofenceRequest = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofencesToMonitor)
                .build();

        // The task completes on its own. A failure is logged and not retried, so the device is
        // left with no geofences from this call.
        mGeofencingClient.addGeofences(geofenceRequest, getGeofencePendingIntent())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "Started " + regions.size() + " geofence(s) monitoring");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, e, e.getMessage());
                    }
                });
    }

    void stopMonitoring() {
        // The removal is asynchronous and is not awaited before the list is cleared or before new
        // geofences are added.
        mGeofencingClient.removeGeofences(getGeofencePendingIntent());
        geofencesToMonitor.clear();
    }

    private PendingIntent getGeofencePendingIntent() {
        if (null != mGeofencePendingIntent) {
            return mGeofencePendingIntent;
        }

        Intent intent = new Intent(mContext, GeofenceTransitionReceiver.class);
        // FLAG_UPDATE_CURRENT, together with the fixed request code 0, makes later calls reuse the
        // same broadcast PendingIntent rather than create a separate one.
        mGeofencePendingIntent = PendingIntent.getBroadcast(mContext, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return mGeofencePendingIntent;
    }

}
