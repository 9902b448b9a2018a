package com.obverel.showtime.module.map.view.model;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;

import java.util.List;

/**
 * A marker per place with coordinates (title and subtitle); the title is the item's, or the
 * first place's.
 */
public class MapViewModelFactoryImpl implements MapViewModelFactory {

    @Override
    public MapViewModel create(Item item, List<Poi> poiList) {
        MapViewModel viewModel = new MapViewModel(item != null ? item.getTranslatedTitle()
                : poiList.isEmpty() ? null : poiList.get(0).getTranslatedTitle());
        for (Poi poi : poiList) {
            addMarker(viewModel, poi, poi.getTranslatedTitle(), poi.getTranslatedSubtitle());
        }
        return viewModel;
    }

    /** Adds a marker at the place when it has coordinates. */
    public static void addMarker(MapViewModel viewModel, Poi poi, String title, String snippet) {
        if (poi.getLatitude() != null && poi.getLongitude() != null) {
            viewModel.getMarkers().add(new MapMarkerViewModel(title, snippet, poi.getLatitude(), poi.getLongitude()));
        }
    }
}
