// Stand-in for Google Maps (a renderer, not available here): markers are shown as plain
// labels; tapping one shows its info window (through the adapter) below them.
package com.google.android.gms.maps;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;


public class GoogleMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final LinearLayout mMarkerViews;
    private final FrameLayout mInfoWindow;
    private final TextView mMyLocation;
    private InfoWindowAdapter mAdapter;
    private OnInfoWindowClickListener mInfoWindowClickListener;

    GoogleMap(LinearLayout view) {
        mMyLocation = new TextView(view.getContext());
        mMyLocation.setText("\u25C9");
        mMyLocation.setVisibility(View.GONE);
        mMarkerViews = new LinearLayout(view.getContext());
        mMarkerViews.setOrientation(LinearLayout.VERTICAL);
        mInfoWindow = new FrameLayout(view.getContext());
        view.addView(mMyLocation);
        view.addView(mMarkerViews);
        view.addView(mInfoWindow);
    }

    /**
     * Unlike Google Maps, which throws IllegalArgumentException when the options have no position,
     * this stub adds the marker anyway and never places it by its position.
     */
    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        TextView label = new TextView(mMarkerViews.getContext());
        label.setText("\u25BC " + options.getTitle());
        label.setPadding(16, 16, 16, 16);
        label.setOnClickListener(v -> marker.showInfoWindow());
        mMarkerViews.addView(label);
        return marker;
    }

    public void clear() {
        mMarkerViews.removeAllViews();
        mInfoWindow.removeAllViews();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mInfoWindowClickListener = listener;
    }

    /**
     * Google Maps throws SecurityException here when location permission is missing; this stub
     * checks nothing and only shows or hides a symbol label.
     */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocation.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** Called by Marker.showInfoWindow(). */
    public void showInfoWindow(final Marker marker) {
        View window = mAdapter != null ? mAdapter.getInfoWindow(marker) : null;
        if (window == null && mAdapter != null) {
            window = mAdapter.getInfoContents(marker);
        }
        if (window == null) {
            TextView text = new TextView(mInfoWindow.getContext());
            text.setText(marker.getTitle() + (marker.getSnippet() != null ? "\n" + marker.getSnippet() : ""));
            window = text;
        }
        window.setOnClickListener(v -> {
            if (mInfoWindowClickListener != null) {
                mInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        mInfoWindow.removeAllViews();
        mInfoWindow.addView(window);
    }
}
