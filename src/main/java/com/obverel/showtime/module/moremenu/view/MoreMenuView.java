/*
 * Contract for the more-menu screen, with one render overload for the menu contents and one for
 * the profile state.
 */
package com.obverel.showtime.module.moremenu.view;

import com.obverel.showtime.module.moremenu.view.model.MoreMenuProfileViewModel;
import com.obverel.showtime.module.moremenu.view.model.MoreMenuViewModel;

public interface MoreMenuView {

    void renderViewModel(MoreMenuViewModel viewModel);

    void renderViewModel(MoreMenuProfileViewModel profileViewModel);
}
