package com.obverel.showtime.module.moremenu.view.model;

public class MoreMenuProfileViewModel {

    private final boolean mCustomerLogged;
    private final int mChatPushMessageCount;
    private final String mProfileImageUrl;

    /** profileImageUrl: null or empty when the customer has no picture. */
    public MoreMenuProfileViewModel(boolean customerLogged, int chatPushMessageCount, String profileImageUrl) {
        mCustomerLogged = customerLogged;
        mChatPushMessageCount = chatPushMessageCount;
        mProfileImageUrl = profileImageUrl;
    }

    /** The chat badge shows the unread messages of a logged customer. */
    public boolean canShowUserBadge() {
        return mCustomerLogged && mChatPushMessageCount > 0;
    }

    public boolean isCustomerLogged() {
        return mCustomerLogged;
    }

    public String getChatPushMessageCount() {
        return String.valueOf(mChatPushMessageCount);
    }

    public boolean hasProfileImage() {
        return mProfileImageUrl != null && !mProfileImageUrl.isEmpty();
    }

    public String getProfileImageUrl() {
        return mProfileImageUrl;
    }
}
