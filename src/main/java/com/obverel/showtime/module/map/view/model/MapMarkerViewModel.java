/*
 * Immutable data for one map marker: its title, snippet and coordinates, all fixed at
 * construction.
 */
package com.obverel.showtime.module.map.view.model;

public class MapMarkerViewModel {

    private final String mTitle;
    private final String mSnippet;
    private final double mLatitude;
    private final double mLongitude;

    public MapMarkerViewModel(String title, String snippet, double latitude, double longitude) {
        mTitle = title;
        mSnippet = snippet;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
