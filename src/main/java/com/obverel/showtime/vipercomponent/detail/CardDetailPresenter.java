package com.obverel.showtime.vipercomponent.detail;

import android.os.Bundle;

import com.obverel.showtime.common.misc.ContentSupplier;

/**
 * The Presenter for Card Detail
 *
 */
public interface CardDetailPresenter extends ContentSupplier {

    /**
     * Argument key under which the module type is passed to the card detail.
     */
    String ARG_MODULE_TYPE = "moduleType";
    /**
     * Fixed request code for sharing. Any code that matches results against it relies on this
     * value staying unique among the request codes it handles.
     */
    int SHARE_REQUEST = 1;

    void share();

    /**
     * Shows a gallery UI.
     * @param params A bundle with the gallery parameters
     */
    void showGallery(Bundle params);

    /**
     * Handles a click on a link.
     *
     * @param cardId The clicked link
     */
    void onLinkClick(String cardId, int cardType);

    /**
     * Performs the given call to action.
     *
     * @param callToActionType The type of the call to action
     * @param params A bundle with the call to action parameters, keyed by {@link CardDetailCallToAction.Params}
     */
    void performCallToAction(CardDetailCallToAction.Type callToActionType, Bundle params);

    /**
     * Performs the required actions when an item in the horizontal carousel is clicked
     *
     * @param position The position of the clicked item in the horizontal carousel
     */
    void onCarouselCardClick(int position);

    /**
     * Performs the required actions when the Play Video button is clicked
     *
     * @param videoUrl The video url to be opened
     */
    void playVideo(String videoUrl);

    void disableViewTransition();

    void addToFavourites(String itemId, String itemIdentifier);
}
