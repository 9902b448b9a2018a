// Stand-in for Google Play services location (not available here).
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingRequest {
    public static final int INITIAL_TRIGGER_ENTER = 1;
    private final List<Geofence> geofences;

    GeofencingRequest(List<Geofence> geofences) {
        this.geofences = geofences;
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public static class Builder {
        private final List<Geofence> geofences = new ArrayList<>();

        /**
         * Ignores the trigger here; the real builder stores it in the built request.
         */
        public Builder setInitialTrigger(int trigger) {
            return this;
        }

        public Builder addGeofences(List<Geofence> list) {
            geofences.addAll(list);
            return this;
        }

        public GeofencingRequest build() {
            if (geofences.isEmpty()) {
                throw new IllegalArgumentException("No geofence has been added to this request.");
            }
            return new GeofencingRequest(geofences);
        }
    }
}
