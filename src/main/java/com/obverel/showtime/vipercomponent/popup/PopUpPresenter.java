/*
 * Actions a pop-up view can request; performCallToAction takes a CTA type plus any number of extra
 * bundles, including none.
 */
package com.obverel.showtime.vipercomponent.popup;

import android.os.Bundle;

import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpCtaViewModel;

public interface PopUpPresenter {

    void loadContent();

    void updateContent();

    void performCallToAction(PopUpCtaViewModel.Type type, Bundle... extrasBundle);

    void performShowPrivacyPolicy();

    void disableViewTransition();

    void closePopUp();
}
