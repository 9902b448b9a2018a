/*
 * A chat's comment rows together with the scroll flag. The list must not be null, because
 * hasComments and getCommentCount call it directly. The flag is stored as given.
 */
package com.obverel.showtime.vipercomponent.chat.chatview.model;

import java.util.List;

public class ChatDetailCommentsViewModel {

    private List<ChatDetailCommentViewModel> mCommentViewModels;
    private boolean mCanScrollToBottom;

    public ChatDetailCommentsViewModel(List<ChatDetailCommentViewModel> commentViewModels, boolean canScrollToBottom) {
        mCommentViewModels = commentViewModels;
        mCanScrollToBottom = canScrollToBottom;
    }

    public boolean hasComments() {
        return !mCommentViewModels.isEmpty();
    }

    public List<ChatDetailCommentViewModel> getCommentViewModels() {
        return mCommentViewModels;
    }

    public String getCommentCount() {
        // Count as text, e.g. 3 rows give "3", ready to set on a label.
        return String.valueOf(mCommentViewModels.size());
    }

    /** True after the user's own comment or on opening: the list jumps to the newest comment. */
    public boolean canScrollToBottom() {
        return mCanScrollToBottom;
    }
}
