/*
 * Pairs the season presenter with the season list view. The view tag is taken from
 * SeasonListViewImpl.TAG, so it stays equal to the view class's own tag, while the presenter tag
 * is a fixed string. Args go unchanged to each newInstance.
 */
package com.obverel.showtime.module.season.builder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.vipercomponent.season.seasonpresenter.SeasonPresenterImpl;
import com.obverel.showtime.vipercomponent.season.seasonview.SeasonListViewImpl;

public class SeasonBuilderImpl implements SeasonBuilder {

    @Override
    public String getPresenterTag() {
        return "SeasonPresenter";
    }

    @Override
    public String getViewTag() {
        return SeasonListViewImpl.TAG;
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        return SeasonPresenterImpl.newInstance(args);
    }

    @Override
    public Fragment buildView(Bundle args) {
        return SeasonListViewImpl.newInstance(args);
    }
}
