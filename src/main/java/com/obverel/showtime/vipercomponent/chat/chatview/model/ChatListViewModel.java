/*
 * The whole chat list handed to ChatListView. hasItems reports whether there are any rows and
 * needs a non-null list.
 */
package com.obverel.showtime.vipercomponent.chat.chatview.model;

import java.util.List;

public class ChatListViewModel {

    private List<ChatListItemViewModel> mListItemViewModels;

    public ChatListViewModel(List<ChatListItemViewModel> listItemViewModels) {
        mListItemViewModels = listItemViewModels;
    }

    public boolean hasItems() {
        return !mListItemViewModels.isEmpty();
    }

    public List<ChatListItemViewModel> getListItemViewModels() {
        return mListItemViewModels;
    }
}
