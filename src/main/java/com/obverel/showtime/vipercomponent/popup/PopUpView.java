/*
 * A pop-up screen that draws a PopUpViewModel and can have its transition animation turned off.
 */
package com.obverel.showtime.vipercomponent.popup;

import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpViewModel;

public interface PopUpView {

    void renderViewModel(PopUpViewModel viewModel);

    void disableTransitionAnimation();
}
