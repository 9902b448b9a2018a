package com.obverel.showtime.module.map.router;

import com.obverel.juice.util.Log;

/**
 * Router of the maps, implemented by the host activity.
 */
public interface MapRouter {

    int ACCESS_FINE_LOCATION_REQUEST_CODE = 8101;

    String TAG = MapRouter.class.getSimpleName();

    /** Used while no activity is attached. */
    MapRouter DUMMY_ROUTER = new MapRouter() {
        @Override
        public void showDirections(double latitude, double longitude, String modeParam) {
            Log.i(TAG, "called DUMMY showDirections method!");
        }

        @Override
        public void removeMapForPurchase() {
            Log.i(TAG, "called DUMMY removeMapForPurchase method!");
        }

        @Override
        public void askPermission(String permission, int requestCode) {
            Log.i(TAG, "called DUMMY askPermission method!");
        }
    };

    /** Opens the directions to the point; modeParam is the travel mode URL fragment, e.g. "&dirflg=d". */
    void showDirections(double latitude, double longitude, String modeParam);

    void removeMapForPurchase();

    void askPermission(String permission, int requestCode);
}
