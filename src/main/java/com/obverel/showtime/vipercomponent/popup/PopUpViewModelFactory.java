package com.obverel.showtime.vipercomponent.popup;

import com.obverel.showtime.vipercomponent.popup.popuppresenter.model.PopUpPresenterModel;
import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpViewModel;

/**
 * The factory to create the view model.
 */

public interface PopUpViewModelFactory {

    /**
     * Creates view model.
     *
     * @param presenterModel The presenter model.
     * @param template       The template used for html view.
     * @param message        The message, if present.
     * @param imageUrl       The url of remote resource image.
     * @param campaignName   The Campaign name.
     *
     */
    PopUpViewModel createViewModel(PopUpPresenterModel presenterModel, String template, String message, String imageUrl, String campaignName);

}
