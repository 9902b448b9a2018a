/*
 * Mutable holder of one card list's look. It is filled through setters and read by BaseCardAdapter
 * for every card: margins around each card, image ratio, info colours, separator image, caps flags
 * and per-row theme keys. Unset fields keep Java defaults, which the adapter treats as described
 * on each field.
 */
package com.obverel.showtime.common.view.card.model;

import android.graphics.drawable.Drawable;

/**
 * Look of the cards of one list. Text styles are theme keys (font, size, colour) per text row:
 * 0 main title, 1 secondary title, 2..6 values 1..5; the adapter resolves them.
 */
public class CardStyle {

    /**
     * Row indices shared with the adapter's text rows; value 1 is also where the value rows start,
     * so value n sits at row n + 1.
     */
    public static final int MAIN_TITLE = 0;
    public static final int SECONDARY_TITLE = 1;
    public static final int VALUE_1 = 2;

    private float mTopSeparatorMargin;
    private float mBottomSeparatorMargin;
    /**
     * Zero until set; the adapter treats zero or less as 16:9.
     */
    private float mImageAspectRatio;
    /**
     * Colour ints; an unset field stays 0, which Android draws as transparent.
     */
    private int mInfoBackgroundColor;
    private int mInfoSeparatorColor;
    private boolean mMainTitleTextCaps;
    private boolean mSecondaryTitleTextCaps;
    /**
     * One flag covers all five value rows.
     */
    private boolean mValuesTextCaps;
    private Drawable mSeparatorImage;
    /**
     * Seven rows of [font, size, colour] keys, all null until set; row indices as in the class
     * comment.
     */
    private final String[][] mTextKeys = new String[7][3];

    public float getTopSeparatorMargin() {
        return mTopSeparatorMargin;
    }

    public void setTopSeparatorMargin(float topSeparatorMargin) {
        mTopSeparatorMargin = topSeparatorMargin;
    }

    public float getBottomSeparatorMargin() {
        return mBottomSeparatorMargin;
    }

    public void setBottomSeparatorMargin(float bottomSeparatorMargin) {
        mBottomSeparatorMargin = bottomSeparatorMargin;
    }

    public float getImageAspectRatio() {
        return mImageAspectRatio;
    }

    public void setImageAspectRatio(float imageAspectRatio) {
        mImageAspectRatio = imageAspectRatio;
    }

    public int getInfoBackgroundColor() {
        return mInfoBackgroundColor;
    }

    public void setInfoBackgroundColor(int infoBackgroundColor) {
        mInfoBackgroundColor = infoBackgroundColor;
    }

    public int getInfoSeparatorColor() {
        return mInfoSeparatorColor;
    }

    public void setInfoSeparatorColor(int infoSeparatorColor) {
        mInfoSeparatorColor = infoSeparatorColor;
    }

    /** Caps flag of a text row. */
    public boolean isTextCaps(int row) {
        // Row 0 and row 1 have their own flags; any other index, including one outside 0 to 6,
        // gets the values flag, so row 5 reads mValuesTextCaps.
        return row == MAIN_TITLE ? mMainTitleTextCaps : row == SECONDARY_TITLE ? mSecondaryTitleTextCaps : mValuesTextCaps;
    }

    public void setMainTitleTextCaps(boolean caps) {
        mMainTitleTextCaps = caps;
    }

    public void setSecondaryTitleTextCaps(boolean caps) {
        mSecondaryTitleTextCaps = caps;
    }

    public void setValuesTextCaps(boolean caps) {
        mValuesTextCaps = caps;
    }

    public Drawable getSeparatorImage() {
        return mSeparatorImage;
    }

    public void setSeparatorImage(Drawable separatorImage) {
        mSeparatorImage = separatorImage;
    }

    /** Font, size and colour theme keys of a text row (entries may be null). */
    public String[] getTextKeys(int row) {
        // Returns the stored array itself, so writing into it changes the style; a row outside 0
        // to 6 throws ArrayIndexOutOfBoundsException.
        return mTextKeys[row];
    }

    /**
     * Each setter writes one [row][slot] cell, with slot 0 font, 1 size and 2 colour; for example,
     * the value 3 size key goes to [4][1]. A value row whose font key stays null is styled with
     * value 1's keys.
     */
    public void setMainTitleTextFontThemeKey(String key) { mTextKeys[0][0] = key; }
    public void setMainTitleTextSizeThemeKey(String key) { mTextKeys[0][1] = key; }
    public void setMainTitleTextColorThemeKey(String key) { mTextKeys[0][2] = key; }
    public void setSecondaryTitleTextFontThemeKey(String key) { mTextKeys[1][0] = key; }
    public void setSecondaryTitleTextSizeThemeKey(String key) { mTextKeys[1][1] = key; }
    public void setSecondaryTitleTextColorThemeKey(String key) { mTextKeys[1][2] = key; }
    public void setValue1TextFontThemeKey(String key) { mTextKeys[2][0] = key; }
    public void setValue1TextSizeThemeKey(String key) { mTextKeys[2][1] = key; }
    public void setValue1TextColorThemeKey(String key) { mTextKeys[2][2] = key; }
    public void setValue2TextFontThemeKey(String key) { mTextKeys[3][0] = key; }
    public void setValue2TextSizeThemeKey(String key) { mTextKeys[3][1] = key; }
    public void setValue2TextColorThemeKey(String key) { mTextKeys[3][2] = key; }
    public void setValue3TextFontThemeKey(String key) { mTextKeys[4][0] = key; }
    public void setValue3TextSizeThemeKey(String key) { mTextKeys[4][1] = key; }
    public void setValue3TextColorThemeKey(String key) { mTextKeys[4][2] = key; }
    public void setValue4TextFontThemeKey(String key) { mTextKeys[5][0] = key; }
    public void setValue4TextSizeThemeKey(String key) { mTextKeys[5][1] = key; }
    public void setValue4TextColorThemeKey(String key) { mTextKeys[5][2] = key; }
    public void setValue5TextFontThemeKey(String key) { mTextKeys[6][0] = key; }
    public void setValue5TextSizeThemeKey(String key) { mTextKeys[6][1] = key; }
    public void setValue5TextColorThemeKey(String key) { mTextKeys[6][2] = key; }
}
