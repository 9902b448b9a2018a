/*
 * Lets the login presenter push a view model into a login-area view and switch that view's
 * transition animation.
 */
package com.obverel.showtime.vipercomponent.login;

import com.obverel.showtime.vipercomponent.login.loginview.model.LoginViewModel;

public interface LoginView {

    void renderViewModel(LoginViewModel viewModel);

    void disableTransitionAnimation();

    void enableTransitionAnimation();
}
