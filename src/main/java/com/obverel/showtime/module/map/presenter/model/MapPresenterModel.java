package com.obverel.showtime.module.map.presenter.model;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;

import java.util.List;

public class MapPresenterModel {

    private final Item mItem;
    private final List<Poi> mPoiList;

    public MapPresenterModel(Item item, List<Poi> poiList) {
        mItem = item;
        mPoiList = poiList;
    }

    /** The item the map is about, or null for a single place. */
    public Item getItem() {
        return mItem;
    }

    public List<Poi> getPoiList() {
        return mPoiList;
    }
}
