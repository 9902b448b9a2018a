// Stand-in for Google Maps (a renderer, not available here): a marker on the map.
package com.google.android.gms.maps.model;

public class Marker {
    private final String title;
    private final String snippet;

    public Marker(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
