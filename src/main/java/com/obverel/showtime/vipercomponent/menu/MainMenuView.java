/*
 * Draws the main menu from a finished MainMenuViewModel.
 */
package com.obverel.showtime.vipercomponent.menu;

import com.obverel.showtime.vipercomponent.menu.mainmenuview.model.MainMenuViewModel;

public interface MainMenuView {

    void renderViewModel(MainMenuViewModel viewModel);
}
