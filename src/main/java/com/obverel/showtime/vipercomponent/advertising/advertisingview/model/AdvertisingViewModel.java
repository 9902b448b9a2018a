/*
 * Immutable sponsor title and image URL that AdvertisingViewImpl.renderViewModel reads; a null URL
 * makes that view skip loading an image.
 */
package com.obverel.showtime.vipercomponent.advertising.advertisingview.model;

public class AdvertisingViewModel {

    private final String mTitle;
    private final String mImageUrl;

    /** imageUrl: null when the sponsor has no image. */
    public AdvertisingViewModel(String title, String imageUrl) {
        mTitle = title;
        mImageUrl = imageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
