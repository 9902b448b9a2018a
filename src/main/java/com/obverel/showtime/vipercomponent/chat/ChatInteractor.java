/*
 * Chat data operations. Every method returns nothing and hands its result to a ChatManager
 * callback; the two send methods report back through a comments callback.
 */
package com.obverel.showtime.vipercomponent.chat;

import android.net.Uri;

import com.obverel.showtime.service.chat.ChatManager;

public interface ChatInteractor {

    void fetchChats(ChatManager.ChatsCallback callback);

    void fetchComments(String socialId, ChatManager.CommentsCallback callback);

    void sendComment(String socialId, String text, ChatManager.CommentsCallback callback);

    void sendPicture(String socialId, Uri picture, ChatManager.CommentsCallback callback);
}
