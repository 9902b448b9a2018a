package com.obverel.showtime.common.misc;

import android.net.Uri;

public interface PictureProvider {

    /** Opens the camera; the callback gets the picture's Uri, or null when cancelled. */
    void takePicture(PictureCallback callback);

    /** Opens the gallery picker; the callback gets the picture's Uri, or null when cancelled. */
    void choosePicture(PictureCallback callback);

    interface PictureCallback {
        void onPictureResult(Uri picture);
    }
}
