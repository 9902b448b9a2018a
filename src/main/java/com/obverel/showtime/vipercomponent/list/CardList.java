package com.obverel.showtime.vipercomponent.list;

/**
 * The kinds of card list; each picks its interactor and view model factory (CardListModule).
 */
public interface CardList {

    enum Type {
        CARDS, CALENDAR, COMPANIES, MORE_MENU_LIST, NEWS, RECENTS, WISH_LIST, IN_THEATRE
    }
}
