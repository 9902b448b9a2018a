// Stand-in for Google Play services location (not available here): a circular region.
package com.google.android.gms.location;

public class Geofence {
    public static final long NEVER_EXPIRE = -1L;
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    private final String requestId;

    Geofence(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public static class Builder {
        private String requestId;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            return this;
        }

        public Builder setExpirationDuration(long duration) {
            return this;
        }

        public Builder setTransitionTypes(int types) {
            return this;
        }

        /**
         * Never throws here; the real builder rejects a missing id, region or transition type.
         */
        public Geofence build() {
            return new Geofence(requestId);
        }
    }
}
