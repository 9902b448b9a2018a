package com.obverel.showtime.vipercomponent.list;

public interface CardListPresenter {

    void loadContent();

    /** Renders the last loaded content into the view, if both exist. */
    void updateView();

    void showCardDetail(String id);

    /** Called on logout: the wish list shows its logged-out state. */
    void hideWishList();
}
