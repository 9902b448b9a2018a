/*
 * Shows the user area from a UserViewModel built by the factory.
 */
package com.obverel.showtime.vipercomponent.user;

import com.obverel.showtime.vipercomponent.user.userview.model.UserViewModel;

public interface UserView {

    void renderViewModel(UserViewModel viewModel);
}
