/*
 * Chat header model: the chat fields shared through ChatLogoViewModel plus the creator's name,
 * role and picture URL and a comment count given to the constructor.
 */
package com.obverel.showtime.vipercomponent.chat.chatview.model;

import android.text.TextUtils;

public class ChatDetailViewModel extends ChatLogoViewModel {

    private String mCreatorName;
    private String mCreatorRole;
    private String mCreatorImageUrl;
    private int mCommentCount;

    public ChatDetailViewModel(String socialId, String title, String subtitle, String date, String chatLogoText,
                               String creatorName, String creatorRole,
                               String creatorImageUrl, int commentCount) {
        super(socialId, title, subtitle, date, chatLogoText);
        mCreatorName = creatorName;
        mCreatorRole = creatorRole;
        mCreatorImageUrl = creatorImageUrl;
        mCommentCount = commentCount;
    }

    public String getCreatorName() {
        return mCreatorName;
    }

    public String getCreatorRole() {
        return mCreatorRole;
    }

    /**
     * A null or empty URL both count as no creator picture.
     */
    public boolean hasChatCreatorImage() {
        return !TextUtils.isEmpty(mCreatorImageUrl);
    }

    public String getCreatorImageUrl() {
        return mCreatorImageUrl;
    }

    public boolean hasComments() {
        // A zero or negative count counts as no comments.
        return mCommentCount > 0;
    }

    public String getCommentCount() {
        // Uses the count given to the constructor, not the number of loaded comment rows; e.g. 12
        // becomes "12".
        return String.valueOf(mCommentCount);
    }
}
