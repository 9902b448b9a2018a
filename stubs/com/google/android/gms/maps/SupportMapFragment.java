// Stand-in for Google Maps (a renderer, not available here): a fragment whose view is a plain
// vertical layout the stand-in GoogleMap fills with marker labels and the info window.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMap mMap;
    private OnMapReadyCallback mPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        mMap = new GoogleMap(view);
        if (mPending != null) {
            mPending.onMapReady(mMap);
            mPending = null;
        }
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mMap != null) {
            callback.onMapReady(mMap);
        } else {
            mPending = callback;
        }
    }
}
