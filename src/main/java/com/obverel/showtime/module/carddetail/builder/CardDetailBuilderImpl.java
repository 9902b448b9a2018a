/*
 * Makes the card detail presenter and view fragments from one argument bundle, and gives the
 * module manager their fragment tags.
 */
package com.obverel.showtime.module.carddetail.builder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.di.CardDetailModule;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.CardDetailPresenterImpl;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailViewImpl;

/**
 * Card detail: presenter and view; a caller that names no "moduleType" gets CARD_DETAIL.
 */
public class CardDetailBuilderImpl implements CardDetailBuilder {

    @Override
    public String getPresenterTag() {
        return "CardDetailPresenter";
    }

    @Override
    public String getViewTag() {
        // The view tag comes from the view class's own TAG constant, while the presenter tag is a
        // literal here.
        return CardDetailViewImpl.TAG;
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        // A module type the caller already put in is kept. The bundle is changed in place, so the
        // caller's own bundle gains the key too.
        if (!args.containsKey("moduleType")) {
            args.putSerializable("moduleType", CardDetailModule.Type.CARD_DETAIL);
        }
        return CardDetailPresenterImpl.newInstance(args);
    }

    @Override
    public Fragment buildView(Bundle args) {
        return CardDetailViewImpl.newInstance(args);
    }
}
