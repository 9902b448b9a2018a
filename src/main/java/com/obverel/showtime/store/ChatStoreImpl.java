/*
 * Backs ChatStore with two separate preference files, so clearChats and clearComments each wipe
 * one kind of count without touching the other. Callers compare the two numbers for each social
 * id.
 */
package com.obverel.showtime.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Comment counts in "chats.prefs", read counts in "comments.prefs", keyed by social id.
 */
public class ChatStoreImpl implements ChatStore {

    private final SharedPreferences mChats;
    private final SharedPreferences mComments;

    public ChatStoreImpl(Context context) {
        mChats = context.getSharedPreferences("chats.prefs", Context.MODE_PRIVATE);
        mComments = context.getSharedPreferences("comments.prefs", Context.MODE_PRIVATE);
    }

    @Override
    public Map<String, Integer> loadCommentCounts() {
        Map<String, Integer> counts = new HashMap<>();
        for (Map.Entry<String, ?> entry : mChats.getAll().entrySet()) {
            // The cast relies on every entry in chats.prefs being an int, as saveCommentCount
            // writes them; the result is a new map, empty when nothing is stored.
            counts.put(entry.getKey(), (Integer) entry.getValue());
        }
        return counts;
    }

    @Override
    public void saveCommentCount(String socialId, int count) {
        mChats.edit().putInt(socialId, count).apply();
    }

    @Override
    public int loadReadCount(String socialId) {
        // A never-read chat reads 0, so its unread count equals its comment count.
        return mComments.getInt(socialId, 0);
    }

    @Override
    public void saveReadCount(String socialId, int count) {
        mComments.edit().putInt(socialId, count).apply();
    }

    @Override
    public void clearChats() {
        mChats.edit().clear().apply();
    }

    @Override
    public void clearComments() {
        mComments.edit().clear().apply();
    }
}
