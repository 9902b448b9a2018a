/*
 * Holds the content one card list shows: a fixed title, a card list that loaders fill in place,
 * and two flags that interactors set.
 */
package com.obverel.showtime.vipercomponent.list.cardlistpresenter.model;

import java.util.ArrayList;
import java.util.List;

public class CardListPresenterModel {

    private final String mTitle;
    /**
     * Returned directly by getCards, so callers add cards to this very list; it is never null.
     */
    private final List<CardPresenterModel> mCards = new ArrayList<>();
    private boolean mCustomerLogged;
    /**
     * Read by the presenter to open the panel detail module instead of the plain card detail.
     */
    private boolean mPanelDetail;

    public CardListPresenterModel(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<CardPresenterModel> getCards() {
        return mCards;
    }

    public boolean isCustomerLogged() {
        return mCustomerLogged;
    }

    public void setCustomerLogged(boolean customerLogged) {
        mCustomerLogged = customerLogged;
    }

    /** True when the cards open the panel calendar detail. */
    public boolean isPanelDetail() {
        return mPanelDetail;
    }

    public void setPanelDetail(boolean panelDetail) {
        mPanelDetail = panelDetail;
    }
}
