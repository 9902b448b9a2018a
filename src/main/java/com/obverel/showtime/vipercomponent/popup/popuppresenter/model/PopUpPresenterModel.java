/*
 * Read-only carrier of one loaded pop-up card together with the customer and the campaign add-on
 * flag, fixed at construction and exposed through getters.
 */
package com.obverel.showtime.vipercomponent.popup.popuppresenter.model;

import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Image;

import java.util.List;

public class PopUpPresenterModel {

    private final String mId;
    private final int mCardType;
    private final Customer mCustomer;
    private final String mTitle;
    private final String mSubtitle;
    /**
     * The image list is stored as passed, so changes made through the caller's reference show up
     * here too.
     */
    private final List<Image> mImages;
    private final String mHtmlDescription;
    private final boolean mAddOnCampaignEnabled;

    /**
     * FetchContentTask builds an empty variant when no card is found: null id, card type 0, and
     * null texts, images and description. Readers must allow for those nulls.
     */
    public PopUpPresenterModel(String id, int cardType, Customer customer, String title, String subtitle,
                               List<Image> images, String htmlDescription, boolean addOnCampaignEnabled) {
        mId = id;
        mCardType = cardType;
        mCustomer = customer;
        mTitle = title;
        mSubtitle = subtitle;
        mImages = images;
        mHtmlDescription = htmlDescription;
        mAddOnCampaignEnabled = addOnCampaignEnabled;
    }

    public String getId() {
        return mId;
    }

    public int getCardType() {
        return mCardType;
    }

    public Customer getCustomer() {
        return mCustomer;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public List<Image> getImages() {
        return mImages;
    }

    public String getHtmlDescription() {
        return mHtmlDescription;
    }

    public boolean isAddOnCampaignEnabled() {
        return mAddOnCampaignEnabled;
    }
}
