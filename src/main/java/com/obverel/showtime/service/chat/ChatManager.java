package com.obverel.showtime.service.chat;

import android.graphics.Bitmap;

import java.util.List;

/** Chat rooms (socialId) and their comments on the app's server. */
public interface ChatManager {

    class Chat {
        public String socialId;
        public String title;
        public String subtitle;
        public String imageUrl;
        public String logoText;
        public String color;
        public long date;
        public int commentCount;
        public String creatorName;
        public String creatorRole;
        public String creatorImageUrl;

        public String getSocialId() {
            return socialId;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLogoText() {
            return logoText;
        }

        /** "#RRGGBB" or null. */
        public String getColor() {
            return color;
        }

        public long getDate() {
            return date;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getCreatorRole() {
            return creatorRole;
        }

        public String getCreatorImageUrl() {
            return creatorImageUrl;
        }
    }

    class Comment {
        public String author;
        public String text;
        public String imageUrl;
        public long date;
        public boolean mine;

        public String getAuthor() {
            return author;
        }

        public String getText() {
            return text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public long getDate() {
            return date;
        }

        /** Written by the logged-in customer. */
        public boolean isMine() {
            return mine;
        }
    }

    interface ChatsCallback {
        void onFetchChatsFinished(List<Chat> chats, boolean success);
    }

    interface CommentsCallback {
        void onFetchCommentsFinished(String socialId, List<Comment> comments, boolean success);
    }

    void fetchChats(ChatsCallback callback);

    /** Comments oldest first; marks them read. */
    void fetchComments(String socialId, CommentsCallback callback);

    /** Sends a text comment as the logged-in customer, then returns the room's comments. */
    void sendComment(String socialId, String text, CommentsCallback callback);

    void sendPicture(String socialId, Bitmap picture, CommentsCallback callback);

    /** Comments not read yet, over the rooms last fetched (the chat badge). */
    int getUnreadCount();

    /** Forgets fetched rooms, comments and unread counts (logout). */
    void clear();
}
