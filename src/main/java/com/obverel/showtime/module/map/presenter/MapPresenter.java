package com.obverel.showtime.module.map.presenter;

/**
 * Presenter of a map; the location permission result comes back through onPermission*.
 */
public interface MapPresenter {

    String TAG = MapPresenter.class.getSimpleName();

    void loadContent();

    void updateContent();

    void showDirections(double latitude, double longitude);

    void removeModalMap();

    void askPermissionToUpdateMyLocation();

    void onPermissionGranted();

    void onPermissionNotGranted();

    void onPermissionNeverGranted();
}
