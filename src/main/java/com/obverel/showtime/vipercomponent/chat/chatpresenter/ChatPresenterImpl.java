/*
 * Drives the chat list and chat detail screens. It loads the chats in onActivityCreated and keeps
 * them in mChats, and it tracks the open chat in mSocialId. Comment fetches and send results all
 * lead into render, which draws only into a detail view still showing the same chat, so late
 * answers for a closed or different chat are dropped. Views are looked up by tag through
 * MainActivity each time they are needed, never held. As a retained fragment it keeps its fields
 * across activity recreation, and onActivityCreated rebuilds its collaborators from the new
 * activity's component.
 */
package com.obverel.showtime.vipercomponent.chat.chatpresenter;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.R;
import com.obverel.showtime.app.ActivityActionProvider;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.misc.DialogProvider;
import com.obverel.showtime.common.misc.PictureProvider;
import com.obverel.showtime.common.view.ChoosePictureView;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.vipercomponent.chat.ChatDetailView;
import com.obverel.showtime.vipercomponent.chat.ChatInteractor;
import com.obverel.showtime.vipercomponent.chat.ChatListView;
import com.obverel.showtime.vipercomponent.chat.ChatPresenter;
import com.obverel.showtime.vipercomponent.chat.ChatViewModelFactory;
import com.obverel.showtime.vipercomponent.chat.chatinteractor.ChatInteractorImpl;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatDetailViewImpl;
import com.obverel.showtime.vipercomponent.chat.chatviewmodelfactory.ChatViewModelFactoryImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat module: the chat list, then a chat's comments, refreshed by the detail view's polling;
 * sends comments and pictures.
 */
public class ChatPresenterImpl extends Fragment implements ChatPresenter, ChoosePictureView.PictureListener {

    private ChatInteractor mInteractor;
    private ChatViewModelFactory mViewModelFactory;
    private ModuleManager mModuleManager;
    private DialogProvider mDialogProvider;
    private PictureProvider mPictureProvider;

    /**
     * Starts empty, so a failed first fetch renders an empty list; only a successful fetch
     * replaces it.
     */
    private List<ChatManager.Chat> mChats = new ArrayList<>();
    /** The chat whose detail is open, or null. */
    private String mSocialId;

    public static ChatPresenterImpl newInstance(Bundle args) {
        ChatPresenterImpl presenter = new ChatPresenterImpl();
        // Retaining the instance keeps mChats and mSocialId when the activity is recreated.
        presenter.setRetainInstance(true);
        presenter.setArguments(args);
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivityComponent component = ((MainActivity) getActivity()).getComponent();
        mInteractor = new ChatInteractorImpl(getActivity().getApplicationContext(), component.getChatManager());
        mViewModelFactory = new ChatViewModelFactoryImpl(component.getThemeManager());
        mModuleManager = component.getModuleManager();
        mDialogProvider = component.getDialogProvider();
        mPictureProvider = component.getPictureProvider();

        // A failed fetch keeps the previous chats. If a chat was already open, for example after
        // recreation, its comments are fetched again with the header, because the header needs
        // mChats.
        mInteractor.fetchChats((chats, success) -> {
            if (success) {
                mChats = chats;
            }
            Object view = findView(getArguments().getString("modulePrimaryViewTag"));
            if (view != null) {
                ((ChatListView) view).renderViewModel(mViewModelFactory.createListViewModel(mChats));
            }
            if (mSocialId != null) {
                fetchComments(mSocialId, true);
            }
        });
    }

    @Override
    public void showChatDetail(String socialId) {
        // Set before the fetch starts, so render accepts the result for this chat.
        mSocialId = socialId;
        Bundle args = new Bundle();
        // Lets the detail view find this presenter by its fragment tag.
        args.putString("chatPresenterTag", getTag());
        mModuleManager.showModuleView(ModuleView.CHAT_DETAIL, ViewAnimation.RIGHT_TO_LEFT, args);
        fetchComments(socialId, true);
    }

    @Override
    public void updateComments(String socialId) {
        // Polling refresh: no header render, and withHeader false also means the list does not
        // jump to the end.
        fetchComments(socialId, false);
    }

    private void fetchComments(String socialId, boolean withHeader) {
        mInteractor.fetchComments(socialId, (id, comments, success) -> render(id, comments, success, withHeader));
    }

    /**
     * Renders into the open detail of the same chat. A header render (on opening and after a send)
     * also resumes the polling that sending paused.
     */
    private void render(String socialId, List<ChatManager.Comment> comments, boolean success, boolean withHeader) {
        ChatDetailView view = (ChatDetailView) findView(ChatDetailViewImpl.TAG);
        // Drops stale results. Example: the user opens chat A, then chat B; A's late answer has id
        // A, which differs from mSocialId B, so it is ignored. After goBack, mSocialId is null and
        // every result is dropped.
        if (view == null || !socialId.equals(mSocialId)) {
            return;
        }
        if (withHeader) {
            // If the chat is not in mChats, for example because the list fetch failed, no header
            // is rendered.
            for (ChatManager.Chat chat : mChats) {
                if (chat.getSocialId().equals(socialId)) {
                    view.renderViewModel(mViewModelFactory.createDetailViewModel(chat));
                }
            }
        }
        if (success) {
            // A failed fetch leaves the shown comments as they are. On success a null list becomes
            // empty, and withHeader doubles as canScrollToBottom.
            view.renderViewModel(mViewModelFactory.createCommentsViewModel(
                    comments != null ? comments : Collections.emptyList(), withHeader));
        }
    }

    @Override
    public void sendComment(String socialId, String text) {
        mInteractor.sendComment(socialId, text, this::onSendFinished);
    }

    private void onSendFinished(String socialId, List<ChatManager.Comment> comments, boolean success) {
        if (!success) {
            // render still runs after a failure, so the header render happens either way.
            mDialogProvider.showAlertDialog(getString(R.string.chat_sendError));
        }
        render(socialId, comments, success, true);
    }

    @Override
    public void showPictureChoice() {
        Bundle args = new Bundle();
        // Gives the picture chooser this fragment's tag, so it can reach takePicture,
        // choosePicture and onPictureChoiceClosed.
        args.putString("pictureListenerTag", getTag());
        mModuleManager.showModuleView(ModuleView.CHOOSE_PICTURE, ViewAnimation.BOTTOM_UP, args);
    }

    @Override
    public void takePicture() {
        mPictureProvider.takePicture(this::onPictureResult);
    }

    @Override
    public void choosePicture() {
        mPictureProvider.choosePicture(this::onPictureResult);
    }

    /** A header render ends the pause of the polling that the open picture choice set. */
    @Override
    public void onPictureChoiceClosed() {
        if (mSocialId != null) {
            fetchComments(mSocialId, true);
        }
    }

    private void onPictureResult(Uri picture) {
        // Reads mSocialId once, so the chat is fixed when the picture arrives. A null picture or
        // no open chat sends nothing.
        String socialId = mSocialId;
        if (picture != null && socialId != null) {
            mInteractor.sendPicture(socialId, picture, this::onSendFinished);
        }
    }

    @Override
    public void showPictureDetail(String imageUrl) {
        Bundle args = new Bundle();
        // Opens a one-image gallery at index 0; putStringArrayList needs an ArrayList, hence the
        // copy.
        args.putStringArrayList("imageUrls", new ArrayList<>(Collections.singletonList(imageUrl)));
        args.putInt("position", 0);
        mModuleManager.showModuleView(ModuleView.CHAT_DETAIL_GALLERY, ViewAnimation.BOTTOM_UP, args);
    }

    @Override
    public void goBack() {
        // Clearing the chat first makes render drop any comment result still in flight for it.
        mSocialId = null;
        ((ActivityActionProvider) getActivity()).goBack();
    }

    private Object findView(String tag) {
        // Returns null while the fragment is detached from an activity, so callbacks that arrive
        // late render nothing.
        return getActivity() == null ? null : ((MainActivity) getActivity()).getView(tag);
    }
}
