/*
 * Turns ChatManager chats and comments into the three display models the chat screens render: the
 * whole list, one chat's header, and a chat's comments together with a flag telling the view
 * whether to jump to the end.
 */
package com.obverel.showtime.vipercomponent.chat;

import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatDetailCommentsViewModel;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatDetailViewModel;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatListViewModel;

import java.util.List;

public interface ChatViewModelFactory {

    ChatListViewModel createListViewModel(List<ChatManager.Chat> chats);

    ChatDetailViewModel createDetailViewModel(ChatManager.Chat chat);

    ChatDetailCommentsViewModel createCommentsViewModel(List<ChatManager.Comment> comments, boolean canScrollToBottom);
}
