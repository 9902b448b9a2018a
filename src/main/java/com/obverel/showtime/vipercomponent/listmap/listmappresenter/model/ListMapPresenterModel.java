package com.obverel.showtime.vipercomponent.listmap.listmappresenter.model;

import com.obverel.showtime.module.map.view.model.MapViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The map title and the groups of markers; each group is a MapViewModel titled with its name.
 */
public class ListMapPresenterModel {

    private final String mTitle;
    private final List<MapViewModel> mGroups = new ArrayList<>();

    public ListMapPresenterModel(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<MapViewModel> getGroups() {
        return mGroups;
    }
}
