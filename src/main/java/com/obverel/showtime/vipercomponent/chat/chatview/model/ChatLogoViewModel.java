package com.obverel.showtime.vipercomponent.chat.chatview.model;

import android.graphics.drawable.Drawable;

/**
 * What a chat row and the chat header share: id, texts and the logo text.
 */
public class ChatLogoViewModel {

    private String mSocialId;
    private String mTitle;
    private String mSubtitle;
    private String mDate;
    private String mChatLogoText;

    ChatLogoViewModel(String socialId, String title, String subtitle, String date, String chatLogoText) {
        mSocialId = socialId;
        mTitle = title;
        mSubtitle = subtitle;
        mDate = date;
        mChatLogoText = chatLogoText;
    }

    public String getSocialId() {
        return mSocialId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getDate() {
        return mDate;
    }

    public String getChatLogoText() {
        return mChatLogoText;
    }

    /** Chats carry no logo image of their own: the logo text is shown. */
    public boolean hasChatLogoDrawable() {
        return false;
    }

    public Drawable getChatLogoDrawable() {
        return null;
    }
}
