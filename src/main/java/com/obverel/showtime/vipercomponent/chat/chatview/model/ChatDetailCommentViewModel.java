/*
 * One comment's author, text, date, picture URL and ownership flag, read by ChatDetailViewAdapter
 * to bind one row. Text and URL may be null; the adapter hides the text for a null value and the
 * picture when hasImage is false.
 */
package com.obverel.showtime.vipercomponent.chat.chatview.model;

import android.text.TextUtils;

public class ChatDetailCommentViewModel {

    private String mAuthor;
    private String mText;
    private String mDate;
    private String mImageUrl;
    private boolean mMine;

    public ChatDetailCommentViewModel(String author, String text, String date, String imageUrl, boolean mine) {
        mAuthor = author;
        mText = text;
        mDate = date;
        mImageUrl = imageUrl;
        mMine = mine;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public String getText() {
        return mText;
    }

    public String getDate() {
        return mDate;
    }

    /**
     * A null or empty URL both mean no picture, so the row hides its image view for either.
     */
    public boolean hasImage() {
        return !TextUtils.isEmpty(mImageUrl);
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    /** Written by the logged-in customer. */
    public boolean isMine() {
        return mMine;
    }
}
