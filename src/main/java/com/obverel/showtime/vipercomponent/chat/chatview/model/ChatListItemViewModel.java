/*
 * Row model for the chat list: the chat fields shared through ChatLogoViewModel plus a comments
 * text, an optional cell colour and a comments drawable. All values arrive already built, so a row
 * only has to apply them.
 */
package com.obverel.showtime.vipercomponent.chat.chatview.model;

import android.graphics.drawable.Drawable;

public class ChatListItemViewModel extends ChatLogoViewModel {

    private String mComments;
    /**
     * Integer rather than int, so that null can be stored.
     */
    private Integer mCellColor;
    private Drawable mChatCommentsDrawable;

    public ChatListItemViewModel(String socialId, String title, String subtitle, String date, String chatLogoText,
                                 String comments, Integer cellColor,
                                 Drawable chatCommentsDrawable) {
        super(socialId, title, subtitle, date, chatLogoText);
        mComments = comments;
        mCellColor = cellColor;
        mChatCommentsDrawable = chatCommentsDrawable;
    }

    public String getComments() {
        return mComments;
    }

    /** Text and divider colour, or null for the layout's own. */
    public Integer getCellColor() {
        return mCellColor;
    }

    public Drawable getChatCommentsDrawable() {
        return mChatCommentsDrawable;
    }
}
