package com.obverel.showtime.vipercomponent.detail;

import android.os.Bundle;

import com.obverel.juice.util.Log;
import com.obverel.showtime.app.DialogHandler;
import com.obverel.showtime.common.misc.DialogProvider;
import com.obverel.showtime.common.widget.alert.model.AlertDialogData;

import java.util.Date;

/**
 * The router for Card Detail
 *
 */
public interface CardDetailRouter extends DialogProvider {

    /**
     * Log tag shared by this interface, including every DUMMY_ROUTER message.
     */
    String TAG = CardDetailRouter.class.getSimpleName();

    /**
     * Shows a gallery.
     *
     * @param params A bundle with the gallery parameters
     */
    void showGallery(Bundle params);

    /**
     * Shows a web page detail.
     *
     * @param params A bundle with the web page parameters
     */
    void showWebPage(Bundle params);

    /**
     * Shows a map position given a show location value and a date object.
     *
     * @param showLocation The show location
     * @param date         The Date to show
     */
    void showPlaceGroups(int showLocation, Date date);

    /**
     * Shows a web page detail given its purchase item.
     *
     * @param purchaseItemId   The purchase item Id.
     * @param ticketUrl        The ticket page URL.
     */
    void showPurchasePage(int purchaseItemId, String ticketUrl);

    /**
     * Shows an alert dialog with a "Sign in required" text message, so user will
     * know how to proceed
     *
     * @param signInRequiredMessage The text message to be shown
     */
    void showLoginNeededAlertDialog(String signInRequiredMessage);

    /**
     * Launches the list item map modal
     *
     * @param listItemId, id of the module list item
     */
    void showListMapModal(int listItemId);

    /**
     * Routes to a different card detail
     *
     * @param id, id of the panel to navigate to
     */
    void showCardDetail(String id);

    /**
     * Routes to a different panel calendar detail
     *
     * @param id, id of the panel to navigate to
     */
    void showPanelCalendarDetail(String id);

    void playVideo(String videoUrl);

    /**
     * Router whose methods only log at info level and do nothing else. While it is in use,
     * navigation and dialogs silently have no effect, and only the "called DUMMY" log lines show
     * that calls arrived.
     */
    CardDetailRouter DUMMY_ROUTER = new CardDetailRouter() {

        @Override
        public void showDialog(DialogHandler.Operation operation, DialogHandler.Type type) {
            Log.i(TAG, "called DUMMY showDialog method!");
        }

        @Override
        public void showAlertDialog(AlertDialogData alertDialogData, Bundle extras) {
            Log.i(TAG, "called DUMMY showAlertDialog method!");
        }

        @Override
        public void showAlertDialog(String message) {
            Log.i(TAG, "called DUMMY showAlertDialog method!");
        }

        @Override
        public void showProgressDialog() {
            Log.i(TAG, "called DUMMY showProgressDialog method!");
        }

        @Override
        public void showProgressDialogImmediate() {
            Log.i(TAG, "called DUMMY showProgressDialogImmediate method!");
        }

        @Override
        public void dismissProgressDialog() {
            Log.i(TAG, "called DUMMY dismissProgressDialog method!");
        }

        @Override
        public void showGallery(Bundle params) {
            Log.i(TAG, "called DUMMY showPictureDetail method!");

        }

        @Override
        public void showWebPage(Bundle params) {
            Log.i(TAG, "called DUMMY showWebPage method!");
        }

        @Override
        public void showPlaceGroups(int showLocation, Date date) {
            // The location and date are ignored.
            Log.i(TAG, "called DUMMY showPlaceGroups method!");
        }

        @Override
        public void showPurchasePage(int purchaseItemId, String ticketUrl) {
            Log.i(TAG, "called DUMMY showPurchasePage method!");
        }

        @Override
        public void showLoginNeededAlertDialog(String signInRequiredMessage) {
            Log.i(TAG, "called DUMMY showLoginNeededAlertDialog method!");
        }

        @Override
        public void showListMapModal(int itemId) {
            Log.i(TAG, "called DUMMY showListMapModal method!");
        }

        @Override
        public void showCardDetail(String id) {
            Log.i(TAG, "called DUMMY showCardDetail method!");
        }

        @Override
        public void showPanelCalendarDetail(String id) {
            Log.i(TAG, "called DUMMY showPanelCalendarDetail method!");
        }

        @Override
        public void playVideo(String videoUrl) {
            Log.i(TAG, "called DUMMY playVideo method!");
        }
    };
}
