/*
 * Map fragment for the list map, built on the shared map view. It wires the action button to the
 * presenter's choice list, reads its modal state from the "modal" argument and picks the info
 * window adapter from the theme template.
 */
package com.obverel.showtime.vipercomponent.listmap.listmapview;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.obverel.showtime.module.map.view.MapViewImpl;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.listmap.ListMapPresenter;

/**
 * The list map: the map screen with themed info windows and the group choice button; modal when
 * opened for one place ("modal").
 */
public class ListMapViewImpl extends MapViewImpl {

    public static ListMapViewImpl newInstance(Bundle args) {
        ListMapViewImpl fragment = new ListMapViewImpl();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is looked up on each click and may be absent, in which case the click does
        // nothing.
        mActionButton.setOnClickListener(button -> {
            ListMapPresenter presenter = (ListMapPresenter) getPresenter();
            if (presenter != null) {
                presenter.showChoices();
            }
        });
    }

    @Override
    protected boolean isClosable() {
        return isModal();
    }

    @Override
    protected boolean isModal() {
        // Bundle.getBoolean treats a missing key as false, so without the flag the map is neither
        // modal nor closable.
        return getArguments().getBoolean("modal");
    }

    @Override
    protected GoogleMap.InfoWindowAdapter createInfoWindowAdapter() {
        // Only the WHITAKER template gets its own adapter; any other template value falls back to
        // the default adapter.
        return mThemeManager.getTemplate("listMap_template") == ThemeManager.Template.WHITAKER
                ? new WhitakerListMapInfoWindowAdapter(getActivity())
                : new ListMapInfoWindowAdapter(getActivity());
    }

    @Override
    protected String getThemePrefix() {
        return "listMap";
    }
}
