/*
 * Holds what the list view renders: a view model factory fills it once, and CardListViewImpl reads
 * it on each render.
 */
package com.obverel.showtime.vipercomponent.list.cardlistview.model;

import com.obverel.showtime.common.view.card.model.CardViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Title, theme key prefix, the cards in groups (a group title may be null) and the empty text.
 */
public class CardListViewModel {

    private final String mTitle;
    private final String mThemePrefix;
    /**
     * Kept parallel with mGroups: addGroup appends to both, so index i in each list refers to the
     * same group.
     */
    private final List<String> mGroupTitles = new ArrayList<>();
    private final List<List<CardViewModel>> mGroups = new ArrayList<>();
    /**
     * Stays null unless the factory sets it; the view hides the empty text when it is null.
     */
    private String mEmptyText;

    public CardListViewModel(String title, String themePrefix) {
        mTitle = title;
        mThemePrefix = themePrefix;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getThemePrefix() {
        return mThemePrefix;
    }

    /**
     * The cards list is stored by reference, so cards the caller adds after this call still
     * appear; the factory relies on this.
     */
    public void addGroup(String title, List<CardViewModel> cards) {
        mGroupTitles.add(title);
        mGroups.add(cards);
    }

    public List<String> getGroupTitles() {
        return mGroupTitles;
    }

    public List<List<CardViewModel>> getGroups() {
        return mGroups;
    }

    /** Null when there are cards. */
    public String getEmptyText() {
        return mEmptyText;
    }

    public void setEmptyText(String emptyText) {
        mEmptyText = emptyText;
    }
}
