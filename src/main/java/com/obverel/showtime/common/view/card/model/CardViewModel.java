/*
 * One card's data: a model id to open, two titles, an optional image URL and the value lines the
 * adapter shows under the titles.
 */
package com.obverel.showtime.common.view.card.model;

/**
 * One card: a model id to open, titles, an optional image and up to five value lines.
 */
public class CardViewModel {

    private String mId;
    private String mMainTitle;
    private String mSecondaryTitle;
    private String mImageUrl;
    /**
     * Starts as an empty array, so a card never given values shows no value rows.
     */
    private String[] mValues = new String[0];

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getMainTitle() {
        return mMainTitle;
    }

    public void setMainTitle(String mainTitle) {
        mMainTitle = mainTitle;
    }

    public String getSecondaryTitle() {
        return mSecondaryTitle;
    }

    public void setSecondaryTitle(String secondaryTitle) {
        mSecondaryTitle = secondaryTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String[] getValues() {
        return mValues;
    }

    /**
     * Keeps the array it is given, not a copy; the adapter shows only the first five entries.
     */
    public void setValues(String... values) {
        mValues = values;
    }
}
