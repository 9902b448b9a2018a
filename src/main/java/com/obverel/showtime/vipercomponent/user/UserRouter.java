/*
 * Navigation and dialog actions the user presenter asks for, such as opening forms, other areas,
 * picture capture and alerts.
 */
package com.obverel.showtime.vipercomponent.user;

import android.os.Bundle;

import com.obverel.showtime.common.misc.PictureProvider;

public interface UserRouter {

    void showRegistrationForm(Bundle prefill);

    void showValidationForm();

    void showEmailConfirmationForm();

    void showPasswordChange();

    /** Closes the login and opens the user area (USER_FOR_PURCHASE when forPurchase). */
    void showUserArea(boolean forPurchase, boolean animated);

    void closeUserArea(boolean forPurchase);

    void showUpdateProfile(Bundle profile);

    /**
     * The presenter passes its own TAG here.
     */
    void showPictureChoice(String listenerTag);

    void showCropPicture();

    /**
     * The callback receives a picture Uri; the presenter ignores a null one.
     */
    void takePicture(PictureProvider.PictureCallback callback);

    void choosePicture(PictureProvider.PictureCallback callback);

    void showChat();

    void showSeason();

    void showWishList();

    void showInTheatreList();

    void showTosPopUp();

    void showAlertDialog(String message);

    /**
     * The presenter pairs this with dismissProgressDialog around each profile or picture update.
     */
    void showProgressDialog();

    void dismissProgressDialog();
}
