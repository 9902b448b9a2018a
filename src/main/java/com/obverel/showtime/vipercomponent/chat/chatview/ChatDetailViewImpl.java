/*
 * Shows one chat: a header filled from a ChatDetailViewModel, a ListView of comments filled from a
 * ChatDetailCommentsViewModel, and a box for writing a comment or choosing a picture. User actions
 * and refreshes go to a ChatPresenter that MainActivity looks up by the "chatPresenterTag"
 * argument, and the presenter answers through the two renderViewModel overloads. The first header
 * render starts a Handler loop that asks the presenter for comments every 5000 ms. onPause and
 * stopChatDetailPolling cancel the pending run, and onResume posts it again. The
 * mStopCommentsPolling flag mutes the refresh during a send or a picture choice without stopping
 * the loop itself.
 */
package com.obverel.showtime.vipercomponent.chat.chatview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.util.Log;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.util.Keyboards;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.chat.ChatDetailView;
import com.obverel.showtime.vipercomponent.chat.ChatPresenter;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatDetailCommentViewModel;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatDetailCommentsViewModel;
import com.obverel.showtime.vipercomponent.chat.chatview.model.ChatDetailViewModel;

import java.util.List;

import javax.inject.Inject;

public class ChatDetailViewImpl extends Fragment implements ChatDetailView {
    public static final String TAG = ChatDetailViewImpl.class.getSimpleName();
    /**
     * Delay in milliseconds between one polling run and the next; each run reschedules itself with
     * this value.
     */
    private static final int COMMENTS_POLLING_INTERVAL = 5000;

    /**
     * Bundle key under which onSaveInstanceState stores mProgressVisible.
     */
    private static final String STATE_PROGRESS_VISIBLE = "stateProgressVisible";
    private static final String STATE_GALLERY_THEME = "galleryTheme";

    private RelativeLayout mChatAndCreatorInfoLayout;
    private RelativeLayout mChatInfoLayout;
    private RelativeLayout mCreatorInfoLayout;
    private ImageView mBackButton;
    private ImageView mCommentsImage;
    private LinearLayout mCommentsInfoLayout;
    private TextView mTitle;
    private TextView mSubtitle;
    private TextView mDate;
    private TextView mCreatorName;
    private TextView mCreatorRole;
    private TextView mComments;
    private ImageView mCreatorImage;
    private ImageView mChatLogoImage;
    private ImageView mChatLogoBackground;
    private TextView mChatLogoText;
    private ListView mCommentList;
    private ChatDetailViewAdapter mAdapter;
    private EditText mNewComment;
    private TextView mSendCommentButton;
    private ImageView mSendPictureButton;

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Inject
    ThemeManager mThemeManager;

    /**
     * While true, the back arrow, send and picture buttons ignore clicks, and onBackPressed
     * returns true.
     */
    private boolean mProgressVisible;
    /**
     * Created by startCommentsPolling on the calling thread's looper; it stays null until the
     * first header render, which is how onResume and renderViewModel tell whether a loop exists.
     */
    private Handler mCommentsPollingHandler;
    /**
     * Posts itself again after every run, so the loop lives until its callbacks are removed.
     */
    private Runnable mCommentsPollingRunnable;

    /**
     * When true, the polling loop keeps ticking but skips updateComments. It is set by sendComment
     * and the picture button, and cleared by onResume and by the next header render.
     */
    private boolean mStopCommentsPolling = false;

    /**
     * Copies the given bundle into a fresh one before setting it as arguments, so later changes to
     * the caller's bundle don't reach the fragment. getPresenter reads "chatPresenterTag" from
     * these arguments, so the caller's bundle needs that key.
     */
    public static ChatDetailViewImpl newInstance(Bundle bundle) {
        ChatDetailViewImpl finalFragment = new ChatDetailViewImpl();
        Bundle finalBundle = new Bundle();
        finalBundle.putAll(bundle);
        finalFragment.setArguments(finalBundle);
        return finalFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_chat_detail, container, false);
        mChatAndCreatorInfoLayout = (RelativeLayout) view.findViewById(R.id.chat_and_creator_info_layout);
        mChatInfoLayout = (RelativeLayout) view.findViewById(R.id.chat_info_layout);
        mCreatorInfoLayout = (RelativeLayout) view.findViewById(R.id.creator_info_layout);
        mCommentsInfoLayout = (LinearLayout) view.findViewById(R.id.chat_comments_info);
        mTitle = (TextView) view.findViewById(R.id.chat_title);
        mSubtitle = (TextView) view.findViewById(R.id.chat_subtitle);
        mDate = (TextView) view.findViewById(R.id.chat_date);
        mCreatorName = (TextView) view.findViewById(R.id.chat_creator_name);
        mCreatorRole = (TextView) view.findViewById(R.id.chat_creator_role);
        mCommentsImage = (ImageView) view.findViewById(R.id.comment_count_image);
        mComments = (TextView) view.findViewById(R.id.chat_comments_count);
        mChatLogoImage = (ImageView) view.findViewById(R.id.chat_logo_image);
        mChatLogoBackground = (ImageView) view.findViewById(R.id.chat_logo_image_background);
        mChatLogoText = (TextView) view.findViewById(R.id.chat_logo_text);
        mCreatorImage = (ImageView) view.findViewById(R.id.chat_creator_image);
        mCommentList = (ListView) view.findViewById(R.id.chat_comments);

        // Set before the first layout pass; the listener below supplies the chat image size once
        // the view has a width.
        mAdapter = new ChatDetailViewAdapter(getActivity());
        mCommentList.setAdapter(mAdapter);

        // Calculate and set chat image size
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int viewWidth = view.getWidth();

                // Global layout can fire before the view is measured; a width of 0 is skipped and
                // the listener stays registered for the next pass.
                if (viewWidth > 0) {
                    // Two thirds of the width, truncated: a 1080 px wide view gives 720. Removing
                    // the listener afterwards makes this run only once.
                    int size = Double.valueOf(viewWidth * 0.6666666666666666).intValue();
                    mAdapter.setChatImageSize(size);
                    mAdapter.notifyDataSetChanged();
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        mBackButton = (ImageView) view.findViewById(R.id.toolbar_back_arrow);
        mBackButton.setOnClickListener(clicked -> {
            if (isProgressVisible()) {
                return;
            }

            Keyboards.hideKeyboard(getActivity(), clicked);

            getPresenter().goBack();
        });
        mBackButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits until the back arrow has a positive Y, then uses that Y as the top margin
                // of the chat info layout so the header starts level with the arrow; for Y = 48
                // the margin is 48 px. The listener removes itself after the first such pass.
                if (mBackButton.getY() > 0) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mChatInfoLayout.getLayoutParams();
                    params.setMargins(0, (int) mBackButton.getY(), 0, 0);
                    mChatInfoLayout.requestLayout();
                    mBackButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        mNewComment = (EditText) view.findViewById(R.id.new_comment_edit_text);
        setNewCommentTextWatcher(mNewComment);

        mSendPictureButton = (ImageView) view.findViewById(R.id.send_picture_button);
        mSendPictureButton.setOnClickListener(clicked -> {
            if (isProgressVisible()) {
                return;
            }

            // Mutes comment refreshes while the picture choice is shown; the loop itself keeps
            // rescheduling until onPause cancels it.
            mStopCommentsPolling = true;

            showChoosePicture();
        });

        mSendCommentButton = (TextView) view.findViewById(R.id.send_button);
        mSendCommentButton.setOnClickListener(clicked -> {
            if (isProgressVisible()) {
                return;
            }

            sendComment(clicked);
        });
        // Starts disabled; the text watcher enables it once the field holds non-blank text.
        mSendCommentButton.setEnabled(false);

        return view;
    }

    private void showChoosePicture() {
        getPresenter().showPictureChoice();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ADJUST_RESIZE lets the window shrink when the soft keyboard opens, so the comment box
        // and list are laid out above it.
        Keyboards.setKeyboardSoftInputMode(getActivity(),
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ((Application) getActivity().getApplication()).getComponent().inject(this);

        // mThemeManager is set only by the injection above, so these calls must follow it.
        mThemeManager.applyTheme(mBackButton, "chat_detail_header_backButtonImage", "chat_detail_header_backButtonImageColor");
        mThemeManager.applyTheme(mCommentsImage, "chat_detail_header_commentsImage", "chat_detail_header_commentsImageColor");
        mThemeManager.applyTheme(mSendPictureButton, "chat_detail_bottom_cameraImage", "chat_detail_bottom_cameraImageColor");

        trackScreen();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stop comments polling
        if (mCommentsPollingHandler != null) {
            // Only the pending run is removed; the handler and runnable are kept so onResume can
            // post the same loop again.
            mCommentsPollingHandler.removeCallbacks(mCommentsPollingRunnable);

            Log.e(ChatDetailViewImpl.class.getSimpleName(), "Comments polling stopped.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the loop that onPause stopped; the picture choice is over by then.
        if (mCommentsPollingHandler != null) {
            mStopCommentsPolling = false;
            // post runs the first refresh right away, and the runnable then reschedules itself
            // every 5000 ms.
            mCommentsPollingHandler.post(mCommentsPollingRunnable);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(STATE_PROGRESS_VISIBLE, mProgressVisible);
    }

    @Override
    public boolean onBackPressed() {
        // Gives back the progress flag, the same check the buttons use before acting.
        return isProgressVisible();
    }

    private boolean isProgressVisible() {
        return mProgressVisible;
    }

    @Override
    public void renderViewModel(final ChatDetailViewModel viewModel) {
        // The social id is kept as the EditText's tag; sendComment reads it back as the id to post
        // to, and the same id is polled below.
        mNewComment.setTag(viewModel.getSocialId());
        mTitle.setText(viewModel.getTitle());
        mSubtitle.setText(viewModel.getSubtitle());
        mDate.setText(viewModel.getDate());
        mCreatorName.setText(viewModel.getCreatorName());
        mCreatorRole.setText(viewModel.getCreatorRole());

        // INVISIBLE rather than GONE keeps the comments block's space in the header when there are
        // no comments.
        if (viewModel.hasComments()) {
            mComments.setText(viewModel.getCommentCount());
            mCommentsInfoLayout.setVisibility(View.VISIBLE);
        }
        else {
            mCommentsInfoLayout.setVisibility(View.INVISIBLE);
        }

        renderImages(viewModel);

        // The first render starts polling for this social id. Later renders only lift the mute set
        // by sendComment or the picture button, so refreshes resume without creating a second
        // handler.
        if (mCommentsPollingHandler == null) {
            startCommentsPolling(viewModel.getSocialId());
        }
        else {
            mStopCommentsPolling = false;
        }
    }

    @Override
    public void renderViewModel(final ChatDetailCommentsViewModel viewModel) {
        if (viewModel.hasComments()) {
            List<ChatDetailCommentViewModel> viewModelList = viewModel.getCommentViewModels();
            // Measured before the list data is replaced: true when the last row is visible and its
            // bottom lies within the list's height. With 10 rows, last visible position 9 and a
            // last child bottom of 800 in an 800 px tall list, it is true. The count > 0 test
            // short-circuits, so getChildAt is not reached on an empty list.
            boolean isListAtBottom = mAdapter.getCount() > 0 &&
                    mCommentList.getLastVisiblePosition() == mAdapter.getCount() - 1 &&
                    mCommentList.getChildAt(mCommentList.getChildCount() - 1).getBottom() <= mCommentList.getHeight();

            mComments.setText(viewModel.getCommentCount());
            mCommentsInfoLayout.setVisibility(View.VISIBLE);
            mAdapter.setViewModelList(viewModelList);
            mAdapter.setListener(new ChatImageOnClickListener());
            mAdapter.notifyDataSetChanged();

            // Jumps to the new last row if the model asks for it or the user was already at the
            // bottom; a user reading older comments stays where they were.
            if (viewModel.canScrollToBottom() || isListAtBottom) {
                mCommentList.setSelection(mAdapter.getCount() - 1);
            }
        }
        else {
            mCommentsInfoLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void startChatDetailPolling(String id) {
        startCommentsPolling(id);
    }

    @Override
    public void stopChatDetailPolling() {
        // Cancels the pending run only; mStopCommentsPolling is untouched and the handler is kept.
        if (mCommentsPollingHandler != null) {
            mCommentsPollingHandler.removeCallbacks(mCommentsPollingRunnable);
        }
    }

    private void renderImages(final ChatDetailViewModel viewModel) {
        mThemeManager.applyTheme(mChatLogoBackground, "chat_logo_backgroundImage", "chat_logo_backgroundImageColor");

        // Either the logo drawable or the logo text shows, and the other is cleared, since the
        // header can be rendered more than once.
        if (viewModel.hasChatLogoDrawable()) {
            mChatLogoImage.setImageDrawable(viewModel.getChatLogoDrawable());
            mChatLogoText.setText("");
        }
        else {
            mChatLogoImage.setImageDrawable(null);
            mChatLogoText.setText(viewModel.getChatLogoText());
        }

        if (viewModel.hasChatCreatorImage()) {
            Glide
                    .with(getActivity().getApplicationContext())
                    .load(viewModel.getCreatorImageUrl())
                    .asBitmap()
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            Log.e(ChatDetailViewImpl.class.getSimpleName(), "Loading image error", e);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // The fragment may be detached by the time the bitmap arrives. Without
                            // a context no rounded drawable can be made, so Glide is left to set
                            // the plain bitmap.
                            if (getContext() == null) {
                                return false;
                            }

                            final RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                            drawable.setCircular(true);

                            mCreatorImage.setImageDrawable(drawable);
                            return true;
                        }
                    })
                    .into(mCreatorImage);
        }
        else {
            // Without a creator image, the header is shrunk to the small height, the subtitle may
            // take two lines and the creator block is removed from layout.
            mChatAndCreatorInfoLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.chat_detail_header_small);
            mSubtitle.setMaxLines(2);
            mSubtitle.requestLayout();
            mCreatorInfoLayout.setVisibility(View.GONE);
        }
    }

    private void sendComment(View clicked) {
        // Ignores a disabled button and blank or whitespace-only text; the text that is sent is
        // not trimmed.
        if (!clicked.isEnabled() || mNewComment.getText() == null || TextUtils.isEmpty(mNewComment.getText().toString().trim())) {
            return;
        }

        // Mutes polling until the next header render or onResume clears the flag.
        mStopCommentsPolling = true;

        Keyboards.hideKeyboard(getContext(), clicked);

        String socialId = (String) mNewComment.getTag();
        getPresenter().sendComment(socialId, mNewComment.getText().toString());

        mSendCommentButton.setEnabled(false);
        // Clearing the field also runs the text watcher, which disables the button again.
        mNewComment.setText("");
    }

    private void startCommentsPolling(String socialId) {
        // Cancels any earlier loop's pending run before the handler is replaced, so only one loop
        // is active after a restart.
        stopChatDetailPolling();
        mCommentsPollingHandler = new Handler();
        // Each run refreshes only when not muted and when the fragment is still attached with a
        // presenter. It then always reschedules itself, so the loop continues through muted
        // periods.
        mCommentsPollingRunnable = () -> {
            // Refresh comments
            if (!mStopCommentsPolling && getActivity() != null && getPresenter() != null) {
                getPresenter().updateComments(socialId);
            }

            mCommentsPollingHandler.postDelayed(mCommentsPollingRunnable, COMMENTS_POLLING_INTERVAL);
        };
        mCommentsPollingHandler.post(mCommentsPollingRunnable);
    }

    /**
     * Keeps the send button in step with the field: "  hi " enables it, and "   " or an empty
     * field disables it.
     */
    void setNewCommentTextWatcher(EditText newCommentEditText) {
        newCommentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mSendCommentButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    /**
     * Returns null when detached or without arguments; otherwise it asks MainActivity for the
     * presenter registered under the "chatPresenterTag" argument. The casts assume the host is
     * MainActivity and the stored presenter is a ChatPresenter.
     */
    private ChatPresenter getPresenter() {
        if (getActivity() == null || getArguments() == null) {
            return null;
        }

        String presenterTag = getArguments().getString("chatPresenterTag");

        return (ChatPresenter) ((MainActivity) getActivity()).getPresenter(presenterTag);
    }

    private void trackScreen() {
        mAnalyticsManager.trackScreen(getActivity(), "Chat Detail");
    }

    /**
     * Handed to the adapter on each comments render. An image click opens the picture detail
     * through the presenter and is dropped when the fragment is detached.
     */
    private class ChatImageOnClickListener implements ChatDetailViewAdapter.ChatImageOnClickListener {
        @Override
        public void onClick(String imageUrl) {
            if (getActivity() == null || getPresenter() == null) {
                return;
            }

            getPresenter().showPictureDetail(imageUrl);
        }
    }
}
