/*
 * Immutable values the user screen renders: every field is set once by the constructor and only
 * read through getters, so a change means building a new model.
 */
package com.obverel.showtime.vipercomponent.user.userview.model;

public class UserViewModel {

    private String mName;
    private String mEmail;
    /**
     * Null or empty makes UserViewImpl show the placeholder instead of loading an image.
     */
    private String mPictureUrl;
    private boolean mChatEnabled;
    private boolean mSeasonEnabled;
    /**
     * True makes UserViewImpl show the continue button.
     */
    private boolean mForPurchase;

    public UserViewModel(String name, String email, String pictureUrl, boolean chatEnabled,
                         boolean seasonEnabled, boolean forPurchase) {
        mName = name;
        mEmail = email;
        mPictureUrl = pictureUrl;
        mChatEnabled = chatEnabled;
        mSeasonEnabled = seasonEnabled;
        mForPurchase = forPurchase;
    }

    public String getName() {
        return mName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public boolean isChatEnabled() {
        return mChatEnabled;
    }

    public boolean isSeasonEnabled() {
        return mSeasonEnabled;
    }

    public boolean isForPurchase() {
        return mForPurchase;
    }
}
