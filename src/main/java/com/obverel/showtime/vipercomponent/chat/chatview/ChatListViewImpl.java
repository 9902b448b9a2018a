/*
 * Shows a list of chat conversations, or an empty-state message in its place, with both views
 * stacked in one RelativeLayout and swapped by bringing one to the front. The presenter pushes a
 * ChatListViewModel through renderViewModel. That hands the items to the adapter and, when there
 * are items, installs a click listener. The listener records the selected social id and asks the
 * presenter to open that chat's detail; the presenter is looked up from the hosting MainActivity
 * by the "chatPresenterTag" argument. The selected id is kept across recreation in the saved
 * instance state. Analytics is injected in onActivityCreated just before the screen is tracked.
 */
package com.obverel.showtime.vipercomponent.chat.chatview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.util.Keyboards;
import com.obverel.showtime.vipercomponent.chat.ChatListView;
import com.obverel.showtime.vipercomponent.chat.ChatPresenter;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatListItemViewModel;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatListViewModel;

import javax.inject.Inject;

public class ChatListViewImpl extends Fragment implements ChatListView {
    public static final String TAG = ChatListViewImpl.class.getSimpleName();

    /**
     * Bundle key under which the selected social id is saved and restored across recreation.
     */
    private static final String STATE_SELECTED_SOCIAL_ID = "stateSelectedSocialId";

    @Inject AnalyticsManager mAnalyticsManager;

    private RelativeLayout mLayout;
    private ListView mChatList;
    private ChatListViewAdapter mAdapter;
    private TextView mEmptyText;
    /**
     * Set when the view is rebuilt from saved state; cleared by the next render that has items.
     */
    private boolean mHasRotated;
    /**
     * Social id of the last clicked conversation; stays null until a row is clicked or a saved id
     * is restored.
     */
    private String mSelectedSocialId;

    /**
     * Copies the caller's bundle into a fresh one, so later changes to the caller's bundle don't
     * reach the fragment's arguments. The arguments must carry the tag that getPresenter reads for
     * clicks to reach a presenter.
     */
    public static ChatListViewImpl newInstance(Bundle bundle) {
        ChatListViewImpl view = new ChatListViewImpl();
        Bundle arguments = new Bundle();
        arguments.putAll(bundle);
        view.setArguments(arguments);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned view itself.
        mLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_chat_list, container, false);
        mChatList = (ListView) mLayout.findViewById(R.id.chat_list);
        mEmptyText = (TextView) mLayout.findViewById(R.id.empty);
        // The adapter starts without view models; they are handed over in configureChatList.
        mAdapter = new ChatListViewAdapter(getActivity());
        mChatList.setAdapter(mAdapter);

        // Non-null saved state means the fragment is being recreated; getString yields null if no
        // id was saved.
        if(savedInstanceState != null){
            mHasRotated = true;
            mSelectedSocialId = savedInstanceState.getString(STATE_SELECTED_SOCIAL_ID);
        }

        return mLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        trackScreen();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null id is stored as well, and is read back as null on restore.
        outState.putString(STATE_SELECTED_SOCIAL_ID, mSelectedSocialId);
    }

    @Override
    public void renderViewModel(ChatListViewModel viewModel) {
        // The adapter is loaded with the new items before choosing between the list and the empty
        // text.
        configureChatList(viewModel);
        if(!viewModel.hasItems()) {
            mAdapter.notifyDataSetChanged();
            showEmptyListText();
        } else {
            showChatList();
            mAdapter.notifyDataSetChanged();
            if(mHasRotated) {
                mHasRotated = false;
            }
            // Each render installs a new listener, so clicks always index into the latest view
            // model.
            setListOnItemClickListener(viewModel);
        }
    }

    /**
     * Clears the empty text and shows the list, then swaps the adapter's items and refreshes it
     * before and after the swap.
     */
    private void configureChatList(ChatListViewModel viewModel) {
        mEmptyText.setText("");
        mLayout.bringChildToFront(mChatList);
        mAdapter.notifyDataSetChanged();
        mAdapter.setViewModelList(viewModel.getListItemViewModels());
        mAdapter.notifyDataSetChanged();
    }

    private void showEmptyListText() {
        mEmptyText.setText(getString(R.string.chat_empty));
        mLayout.bringChildToFront(mEmptyText);
    }

    private void showChatList() {
        mEmptyText.setText("");
        mLayout.bringChildToFront(mChatList);
    }

    private void setListOnItemClickListener(final ChatListViewModel viewModel) {
        mChatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyboard(getContext(), view);

                // The click position indexes the view model's list directly, which holds only
                // because the adapter was given this same list in configureChatList.
                ChatListItemViewModel selectedModel = viewModel.getListItemViewModels().get(i);
                setSelectedSocialId(selectedModel.getSocialId());
                // Redraws the rows once the selection has been recorded.
                mAdapter.notifyDataSetChanged();
                showChatDetail(selectedModel.getSocialId());
            }
        });
    }

    private void hideKeyboard(Context context, View view) {
        Keyboards.hideKeyboard(context, view);
    }

    private void setSelectedSocialId(String socialId){
        mSelectedSocialId = socialId;
    }

    private void showChatDetail(String socialId) {
        getPresenter().showChatDetail(socialId);
    }

    /**
     * Casts the hosting activity to MainActivity and fetches the presenter registered under the
     * "chatPresenterTag" argument; returns null when detached or when there are no arguments.
     */
    @Nullable
    private ChatPresenter getPresenter() {
        if(getActivity() != null && getArguments() != null) {
            String presenterTag = getArguments().getString("chatPresenterTag");
            return (ChatPresenter) ((MainActivity) getActivity()).getPresenter(presenterTag);
        }
        return null;
    }

    private void trackScreen() {
        // Reports the screen as "Chat List"; needs mAnalyticsManager to have been injected in
        // onActivityCreated.
        mAnalyticsManager.trackScreen(getActivity(), "Chat List");
    }

}
