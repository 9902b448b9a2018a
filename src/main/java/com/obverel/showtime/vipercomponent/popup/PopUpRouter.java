package com.obverel.showtime.vipercomponent.popup;

import com.obverel.showtime.di.PopUpModule;

/**
 * The router used in the application of VIPER design pattern.
 */

public interface PopUpRouter {

    /**
     * Shows progress dialog.
     */
    void showProgressDialog();

    /**
     * Dismiss progress dialog.
     */
    void dismissProgressDialog();

    /**
     * Shows alert dialog.
     *
     * @param message The message of alert dialog.
     */
    void showAlertDialog(String message);

    /**
     * Dismisses popup.
     *
     * @param moduleType The type of module.
     * @param loadingNext Whether will load next popup.
     */
    void dismissPopUp(PopUpModule.Type moduleType, boolean loadingNext);

    /**
     * Displays card detail from popup.
     *
     * @param cardModelId The identifier of card to be displayed.
     */
    void displayCardDetailFromPopUp(String cardModelId);

    /**
     * Displays panel or calendar detail from popup.
     *
     * @param cardModelId The identifier of card to be displayed.
     */
    void displayPanelCalendarDetailFromPopUp(String cardModelId);

    /**
     * Displays privacy policy.
     *
     * @param privacyPolicyHtml The privacy policy html.
     */
    void displayPrivacyPolicy(String privacyPolicyHtml);

    /**
     * Dismisses popup for log out.
     */
    void dismissPopUpForLogout();

}
