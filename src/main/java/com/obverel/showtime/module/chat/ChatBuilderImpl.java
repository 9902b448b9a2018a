/*
 * Makes the chat presenter and chat list view fragments. The view's bundle is given the
 * presenter's tag so the view can look the presenter up.
 */
package com.obverel.showtime.module.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.vipercomponent.chat.chatpresenter.ChatPresenterImpl;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatListViewImpl;

public class ChatBuilderImpl implements ChatBuilder {

    @Override
    public String getPresenterTag() {
        return "ChatPresenter";
    }

    @Override
    public String getViewTag() {
        // The view tag comes from ChatListViewImpl.TAG. The presenter tag is the literal that
        // buildView also passes on.
        return ChatListViewImpl.TAG;
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        // The presenter gets the bundle unchanged; only the view's bundle gets the extra tag.
        return ChatPresenterImpl.newInstance(args);
    }

    /** The chat views find their presenter under "chatPresenterTag". */
    @Override
    public Fragment buildView(Bundle args) {
        args.putString("chatPresenterTag", getPresenterTag());
        return ChatListViewImpl.newInstance(args);
    }
}
