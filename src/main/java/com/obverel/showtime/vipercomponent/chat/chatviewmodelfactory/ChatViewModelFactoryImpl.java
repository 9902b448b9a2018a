/*
 * Turns chat-service records into the view models of the chat list, chat detail and comment list
 * screens. Each create method maps its input one to one and shares two helpers: formatDate renders
 * a millisecond timestamp as a short date and time or an empty string, and getLogoText picks the
 * text shown as a chat's logo. The theme manager given to the constructor supplies the comments
 * icon for the list.
 */
package com.obverel.showtime.vipercomponent.chat.chatviewmodelfactory;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.chat.ChatViewModelFactory;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatDetailCommentViewModel;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatDetailCommentsViewModel;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatDetailViewModel;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatListItemViewModel;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatListViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatViewModelFactoryImpl implements ChatViewModelFactory {

    private ThemeManager mThemeManager;
    /**
     * Built once and reused by every formatDate call; DateFormat is not synchronized, so
     * concurrent calls on one factory share this instance.
     */
    private DateFormat mDateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

    public ChatViewModelFactoryImpl(ThemeManager themeManager) {
        mThemeManager = themeManager;
    }

    @Override
    public ChatListViewModel createListViewModel(List<ChatManager.Chat> chats) {
        // Fetched once per list, and the same drawable instance is handed to every item rather
        // than one per chat.
        Drawable commentsDrawable = mThemeManager.getDrawable("chat_list_commentsImage",
                "chat_list_commentsImageColor");
        List<ChatListItemViewModel> items = new ArrayList<>();
        for (ChatManager.Chat chat : chats) {
            // A null color string leaves the item's color null; a non-null string that
            // Color.parseColor cannot read throws IllegalArgumentException, which ends the whole
            // list build.
            items.add(new ChatListItemViewModel(chat.getSocialId(), chat.getTitle(), chat.getSubtitle(),
                    formatDate(chat.getDate()), getLogoText(chat),
                    String.valueOf(chat.getCommentCount()),
                    chat.getColor() != null ? Color.parseColor(chat.getColor()) : null, commentsDrawable));
        }
        return new ChatListViewModel(items);
    }

    @Override
    public ChatDetailViewModel createDetailViewModel(ChatManager.Chat chat) {
        return new ChatDetailViewModel(chat.getSocialId(), chat.getTitle(), chat.getSubtitle(),
                formatDate(chat.getDate()), getLogoText(chat), chat.getCreatorName(),
                chat.getCreatorRole(), chat.getCreatorImageUrl(), chat.getCommentCount());
    }

    @Override
    public ChatDetailCommentsViewModel createCommentsViewModel(List<ChatManager.Comment> comments,
                                                               boolean canScrollToBottom) {
        List<ChatDetailCommentViewModel> items = new ArrayList<>();
        for (ChatManager.Comment comment : comments) {
            items.add(new ChatDetailCommentViewModel(comment.getAuthor(), comment.getText(),
                    formatDate(comment.getDate()), comment.getImageUrl(), comment.isMine()));
        }
        return new ChatDetailCommentsViewModel(items, canScrollToBottom);
    }

    private String formatDate(long date) {
        // A date of zero or less counts as no date, so 0 gives an empty string while a positive
        // epoch-millisecond value is formatted as short date and time.
        return date > 0 ? mDateFormat.format(new Date(date)) : "";
    }

    /** The chat's logo text, else the first letter of its title. */
    private String getLogoText(ChatManager.Chat chat) {
        if (!TextUtils.isEmpty(chat.getLogoText())) {
            return chat.getLogoText();
        }
        // Reached only when the logo text is null or empty; the title "matinee" gives "M", and a
        // null or empty title gives an empty string.
        return TextUtils.isEmpty(chat.getTitle()) ? "" : chat.getTitle().substring(0, 1).toUpperCase();
    }
}
