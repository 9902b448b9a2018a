/*
 * Reuses the card detail builder. It differs only in its presenter and view tags and in the module
 * type it forces into the presenter's arguments.
 */
package com.obverel.showtime.module.panelcalendardetail.builder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.di.CardDetailModule;
import com.obverel.showtime.module.carddetail.builder.CardDetailBuilderImpl;

/**
 * Panel calendar detail: the card detail presenter and view with the PANEL_CARD_DETAIL type.
 */
public class PanelCalendarDetailBuilderImpl extends CardDetailBuilderImpl implements PanelCalendarDetailBuilder {

    @Override
    public String getPresenterTag() {
        return "PanelCalendarDetailPresenter";
    }

    @Override
    public String getViewTag() {
        return "PanelCalendarDetailView";
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        // Written into the caller's bundle before super reads it, so it replaces any moduleType
        // already there. A null bundle throws here.
        args.putSerializable("moduleType", CardDetailModule.Type.PANEL_CARD_DETAIL);
        return super.buildPresenter(args);
    }
}
