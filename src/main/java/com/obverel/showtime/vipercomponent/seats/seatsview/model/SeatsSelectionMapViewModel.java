/*
 * Model for the seat map variant; SeatsViewImpl shows the map widget exactly when it receives this
 * type. It carries the status entries, the map and the place data.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview.model;

import java.util.List;

public class SeatsSelectionMapViewModel extends SeatsSelectionViewModel {

    private final List<SeatStatusViewModel> mStatusList;
    private final String mPlaceMap;
    private final String mPlaceMapData;

    public SeatsSelectionMapViewModel(String title, List<SeatStatusViewModel> statusList, String placeMap, String placeMapData) {
        super(title);
        mStatusList = statusList;
        mPlaceMap = placeMap;
        mPlaceMapData = placeMapData;
    }

    /**
     * The status list must be non-null; an empty list gives false.
     */
    public boolean hasStatusList() {
        return !mStatusList.isEmpty();
    }

    public List<SeatStatusViewModel> getStatusList() {
        return mStatusList;
    }

    /**
     * Constant: a zoom reset is always allowed for this model.
     */
    public boolean canResetPlacesMapZoom() {
        return true;
    }

    public boolean hasPlaceMap() {
        return mPlaceMap != null;
    }

    public String getPlaceMap() {
        return mPlaceMap;
    }

    /** A JavaScript expression: the JSON array of the group's places. */
    public String getPlaceMapData() {
        return mPlaceMapData;
    }
}
