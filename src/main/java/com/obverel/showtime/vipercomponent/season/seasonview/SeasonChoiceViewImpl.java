/*
 * Reuses the season list screen for the season choice and changes only what a card tap does: it
 * passes the card id to chooseSeason instead of opening a show.
 */
package com.obverel.showtime.vipercomponent.season.seasonview;

import android.os.Bundle;

/**
 * The seasons on offer; a tap chooses one.
 */
public class SeasonChoiceViewImpl extends SeasonListViewImpl {

    public static final String TAG = SeasonChoiceViewImpl.class.getSimpleName();

    public static SeasonChoiceViewImpl newInstance(Bundle args) {
        SeasonChoiceViewImpl view = new SeasonChoiceViewImpl();
        view.setArguments(new Bundle(args));
        return view;
    }

    @Override
    void onCardClick(String id) {
        getPresenter().chooseSeason(id);
    }
}
