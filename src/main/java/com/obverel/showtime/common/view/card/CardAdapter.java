/*
 * Card adapter that always builds cards with an image area. It injects its own ThemeManager in the
 * constructor, so the field is set before any getView call. A card without an image URL still gets
 * the sized image area, left empty.
 */
package com.obverel.showtime.common.view.card;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.view.card.model.CardStyle;
import com.obverel.showtime.common.view.card.model.CardViewModel;
import com.obverel.showtime.service.theme.ThemeManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Cards with an image.
 */
public class CardAdapter extends BaseCardAdapter {

    @Inject
    ThemeManager mThemeManager;

    public CardAdapter(Activity activity, ThemeManager.Template template, CardStyle style, List<CardViewModel> cards) {
        super(activity, template, style, cards);
        ((Application) activity.getApplication()).getComponent().inject(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent, mThemeManager, true);
    }
}
