package com.obverel.showtime.vipercomponent.chat;

import com.obverel.showtime.common.misc.OnBackPressedListener;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatDetailCommentsViewModel;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatDetailViewModel;

public interface ChatDetailView extends OnBackPressedListener {

    /** The header; the first one starts polling the comments, later ones resume it. */
    void renderViewModel(ChatDetailViewModel viewModel);

    void renderViewModel(ChatDetailCommentsViewModel viewModel);

    void startChatDetailPolling(String socialId);

    void stopChatDetailPolling();
}
