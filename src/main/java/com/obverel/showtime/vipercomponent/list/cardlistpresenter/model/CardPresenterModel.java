package com.obverel.showtime.vipercomponent.list.cardlistpresenter.model;

import java.util.Date;
import java.util.List;

/**
 * One card's content: the id it opens (a model id, or a URL for news), texts, image and dates.
 */
public class CardPresenterModel {

    private final String mId;
    private final String mTitle;
    private final String mSubtitle;
    private final String mImageUrl;
    private final String mPlace;
    private final List<Date> mDates;

    public CardPresenterModel(String id, String title, String subtitle, String imageUrl, String place, List<Date> dates) {
        mId = id;
        mTitle = title;
        mSubtitle = subtitle;
        mImageUrl = imageUrl;
        mPlace = place;
        mDates = dates;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPlace() {
        return mPlace;
    }

    /** Sorted; empty when the card has no date. */
    public List<Date> getDates() {
        return mDates;
    }
}
