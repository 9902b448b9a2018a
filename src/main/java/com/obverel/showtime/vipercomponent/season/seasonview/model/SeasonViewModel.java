/*
 * Immutable holder of what one season screen shows, built by the presenter for each render. Both
 * int values are Android string resource ids. A button text of 0 makes renderViewModel leave the
 * action button alone. The card list is stored as given, not copied.
 */
package com.obverel.showtime.vipercomponent.season.seasonview.model;

import com.obverel.showtime.common.view.card.model.CardViewModel;

import java.util.List;

/**
 * The season (or the choice) header, its cards, and the text of the action button (0: none).
 */
public class SeasonViewModel {

    private final String mHeader;
    private final String mSubtitle;
    private final List<CardViewModel> mCards;
    private final int mEmptyTextRes;
    private final int mButtonTextRes;

    public SeasonViewModel(String header, String subtitle, List<CardViewModel> cards, int emptyTextRes, int buttonTextRes) {
        mHeader = header;
        mSubtitle = subtitle;
        mCards = cards;
        mEmptyTextRes = emptyTextRes;
        mButtonTextRes = buttonTextRes;
    }

    public String getHeader() {
        return mHeader;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public List<CardViewModel> getCards() {
        return mCards;
    }

    public int getEmptyTextRes() {
        return mEmptyTextRes;
    }

    public int getButtonTextRes() {
        return mButtonTextRes;
    }
}
