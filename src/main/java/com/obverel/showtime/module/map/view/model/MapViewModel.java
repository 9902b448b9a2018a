package com.obverel.showtime.module.map.view.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Title, markers and, for list maps, the name of the chosen group (null: no choice to make).
 */
public class MapViewModel {

    private final String mTitle;
    private final List<MapMarkerViewModel> mMarkers = new ArrayList<>();
    private String mChoiceTitle;

    public MapViewModel(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<MapMarkerViewModel> getMarkers() {
        return mMarkers;
    }

    public String getChoiceTitle() {
        return mChoiceTitle;
    }

    public void setChoiceTitle(String choiceTitle) {
        mChoiceTitle = choiceTitle;
    }
}
