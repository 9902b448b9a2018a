/*
 * Turns the loaded item and its places into what the map screen draws.
 */
package com.obverel.showtime.module.map.view.model;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;

import java.util.List;

public interface MapViewModelFactory {

    /**
     * The item may be null; the list holds the places in order.
     */
    MapViewModel create(Item item, List<Poi> poiList);
}
