// Stand-in for Google Maps (a renderer, not available here): a marker on the map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * showInfoWindow passes this marker to its map; one built without a map ignores it.
 */
public class Marker {
    private final String title;
    private final String snippet;
    private LatLng position;
    private GoogleMap map;

    public Marker(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public Marker(GoogleMap map, MarkerOptions options) {
        this(options.getTitle(), options.getSnippet());
        this.map = map;
        this.position = options.getPosition();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public void showInfoWindow() {
        if (map != null) {
            map.showInfoWindow(this);
        }
    }
}
