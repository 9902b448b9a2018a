/*
 * What the map presenter can ask of a map screen.
 */
package com.obverel.showtime.module.map.view;

import com.obverel.showtime.module.map.view.model.MapViewModel;

public interface MapView {

    /**
     * Simple class name, "MapView".
     */
    String TAG = MapView.class.getSimpleName();

    void renderViewModel(MapViewModel viewModel);

    void renderMyLocation();

    void renderMyLocationPermissionMessage();
}
