/*
 * Talks to the server's "chats" resource through one JsonClient and keeps per-room counts in
 * ChatStore, so the unread badge needs no request. fetchChats records each room's total comment
 * count. Every comments answer (fetch, text send or picture send) goes through commentsAnswer,
 * which on success sets both the total and the read count to the number of comments returned,
 * marking that room read. getUnreadCount then sums total minus read over the stored rooms, and
 * clear empties both kinds of stored data.
 */
package com.obverel.showtime.service.chat;

import android.content.Context;
import android.graphics.Bitmap;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obverel.juice.model.Customer;
import com.obverel.juice.service.JsonClient;
import com.obverel.juice.store.CustomerStore;
import com.obverel.showtime.store.ChatStore;

import java.util.List;
import java.util.Map;

/** Unread = a room's comment count minus the comments last fetched in it (both kept in ChatStore). */
public class ChatManagerImpl implements ChatManager {

    private JsonClient mClient;
    private CustomerStore mCustomerStore;
    private ChatStore mChatStore;

    public ChatManagerImpl(Context context, CustomerStore customerStore, ChatStore chatStore) {
        mClient = new JsonClient(context);
        mCustomerStore = customerStore;
        mChatStore = chatStore;
    }

    @Override
    public void fetchChats(final ChatsCallback callback) {
        mClient.request("GET", "chats", null, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                List<Chat> chats = answer.asList(Chat.class);
                for (Chat chat : chats) {
                    // Only the total is saved here, not the read count, so comments added since
                    // the room was last opened count as unread until its comments are fetched.
                    mChatStore.saveCommentCount(chat.socialId, chat.commentCount);
                }
                callback.onFetchChatsFinished(chats, answer.isOk());
            }
        });
    }

    @Override
    public void fetchComments(String socialId, CommentsCallback callback) {
        Customer customer = mCustomerStore.load();
        mClient.request("GET", "chats/" + socialId + "/comments?customerId=" + (customer != null ? customer.getId() : ""),
                null, commentsAnswer(socialId, callback));
    }

    @Override
    public void sendComment(String socialId, String text, CommentsCallback callback) {
        mClient.request("POST", "chats/" + socialId + "/comments", author().put("text", text),
                commentsAnswer(socialId, callback));
    }

    @Override
    public void sendPicture(String socialId, Bitmap picture, CommentsCallback callback) {
        mClient.request("POST", "chats/" + socialId + "/comments",
                author().put("picture", JsonClient.toJpegBase64(picture)),
                commentsAnswer(socialId, callback));
    }

    @Override
    public int getUnreadCount() {
        int unread = 0;
        for (Map.Entry<String, Integer> count : mChatStore.loadCommentCounts().entrySet()) {
            // Clamped at zero, e.g. a total of 12 with 9 read adds 3, while a read count of 15
            // against a stale total of 12 adds 0 instead of -3.
            unread += Math.max(0, count.getValue() - mChatStore.loadReadCount(count.getKey()));
        }
        return unread;
    }

    @Override
    public void clear() {
        mChatStore.clearChats();
        mChatStore.clearComments();
    }

    /**
     * Identifies the sender from the stored customer; with no customer the body carries no author
     * fields, and only the caller's text or picture is added to it.
     */
    private ObjectNode author() {
        Customer customer = mCustomerStore.load();
        ObjectNode body = JsonClient.MAPPER.createObjectNode();
        if (customer != null) {
            body.put("customerId", customer.getId())
                    .put("author", customer.getFirstName() + " " + customer.getLastName())
                    .put("authorImageUrl", customer.getPictureUrl());
        }
        return body;
    }

    private JsonClient.AnswerCallback commentsAnswer(final String socialId, final CommentsCallback callback) {
        return new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                List<Comment> comments = answer.asList(Comment.class);
                // Counts change only on success, so a failed request leaves the previous unread
                // state as it was.
                if (answer.isOk()) {
                    mChatStore.saveCommentCount(socialId, comments.size());
                    mChatStore.saveReadCount(socialId, comments.size());
                }
                callback.onFetchCommentsFinished(socialId, comments, answer.isOk());
            }
        };
    }
}
