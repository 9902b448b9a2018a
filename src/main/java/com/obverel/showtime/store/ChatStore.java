package com.obverel.showtime.store;

import java.util.Map;

/**
 * Per chat (social id): its comment count from the last chat list, and the comments the customer
 * has read. Unread = comment count - read count.
 */
public interface ChatStore {

    Map<String, Integer> loadCommentCounts();

    void saveCommentCount(String socialId, int count);

    /** 0 when the chat was never read. */
    int loadReadCount(String socialId);

    void saveReadCount(String socialId, int count);

    /** Forgets the chats' comment counts. */
    void clearChats();

    /** Forgets what was read. */
    void clearComments();
}
