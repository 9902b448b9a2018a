/*
 * Turns the items loaded for the main menu into one MainMenuViewModel for the view.
 */
package com.obverel.showtime.vipercomponent.menu;

import com.obverel.juice.model.Item;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.model.MainMenuViewModel;

import java.util.List;

public interface MainMenuViewModelFactory {

    MainMenuViewModel create(List<Item> items);
}
