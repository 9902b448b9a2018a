/*
 * Holds what a place group list shows: the toolbar title, an optional date header, the group cards
 * and an optional empty text. Its query methods work out from these fields which parts are
 * visible.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview.model;

import com.obverel.showtime.common.view.card.model.CardViewModel;

import java.util.List;

public class PlaceGroupsViewModel {

    public enum DateType { TODAY, TOMORROW, DATE }

    private final String mToolbarTitle;
    private final DateType mDateType;
    private final String mHeaderDate;
    private final String mHeaderTime;
    private final List<CardViewModel> mCardViewModels;
    private final int mEmptyTextRes;

    public PlaceGroupsViewModel(String toolbarTitle, DateType dateType, String headerDate, String headerTime,
                                List<CardViewModel> cardViewModels, int emptyTextRes) {
        mToolbarTitle = toolbarTitle;
        mDateType = dateType;
        mHeaderDate = headerDate;
        mHeaderTime = headerTime;
        mCardViewModels = cardViewModels;
        mEmptyTextRes = emptyTextRes;
    }

    /**
     * A null date type means no header; the date and time strings play no part in this check.
     */
    public boolean canShowHeader() {
        return mDateType != null;
    }

    public String getToolbarTitle() {
        return mToolbarTitle;
    }

    public DateType getDateType() {
        return mDateType;
    }

    public String getHeaderDate() {
        return mHeaderDate;
    }

    public String getHeaderTime() {
        return mHeaderTime;
    }

    /**
     * The card list must be non-null, and an empty list makes this false.
     */
    public boolean hasCards() {
        return !mCardViewModels.isEmpty();
    }

    public List<CardViewModel> getCardViewModels() {
        return mCardViewModels;
    }

    /**
     * Zero stands for no empty text, since 0 is never a valid Android resource id.
     */
    public boolean canShowEmptyText() {
        return mEmptyTextRes != 0;
    }

    public int getEmptyTextRes() {
        return mEmptyTextRes;
    }
}
