/*
 * Makes the list map presenter and view fragments with fixed tags. The caller's bundle is handed
 * to each factory method without change, so both fragments see the same arguments.
 */
package com.obverel.showtime.module.listmap.builder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.vipercomponent.listmap.listmappresenter.ListMapPresenterImpl;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapViewImpl;

public class ListMapBuilderImpl implements ListMapBuilder {

    @Override
    public String getPresenterTag() {
        return "ListMapPresenter";
    }

    @Override
    public String getViewTag() {
        return "ListMapView";
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        return ListMapPresenterImpl.newInstance(args);
    }

    @Override
    public Fragment buildView(Bundle args) {
        return ListMapViewImpl.newInstance(args);
    }
}
