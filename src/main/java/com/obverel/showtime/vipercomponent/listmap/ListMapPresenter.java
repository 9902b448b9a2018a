package com.obverel.showtime.vipercomponent.listmap;

import com.obverel.showtime.module.map.presenter.MapPresenter;

/**
 * A map of the places of a menu item, in groups the user chooses from.
 */
public interface ListMapPresenter extends MapPresenter {

    /** Opens the group choice (ModuleView.LIST_MAP_CHOICE). */
    void showChoices();

    void selectChoice(int index);
}
