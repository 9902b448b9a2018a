/*
 * Actions the chat screens pass on: opening a chat, refreshing, sending, pictures and going back.
 */
package com.obverel.showtime.vipercomponent.chat;

public interface ChatPresenter {

    void showChatDetail(String socialId);

    void updateComments(String socialId);

    void sendComment(String socialId, String text);

    void showPictureChoice();

    void showPictureDetail(String imageUrl);

    void goBack();
}
