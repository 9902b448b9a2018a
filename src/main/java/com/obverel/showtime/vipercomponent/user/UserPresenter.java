package com.obverel.showtime.vipercomponent.user;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.obverel.showtime.common.misc.ContentSupplier;

/**
 * loadContent() renders the user area (and asks for the terms when not accepted yet);
 * updateContent() only renders it.
 */
public interface UserPresenter extends ContentSupplier {

    String TAG = UserPresenter.class.getSimpleName();

    void showUpdateProfile();

    /** Keys "firstName", "lastName". */
    void updateProfile(Bundle data);

    void showPictureChoice();

    /** The picture waiting to be cropped, or null. */
    Bitmap getPicture();

    /** Uploads the centre square of the picture. */
    void uploadPicture();

    void showChat();

    void showSeason();

    void showWishList();

    void showInTheatreList();

    void logout();

    void goBack();
}
