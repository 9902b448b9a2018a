/*
 * A fragment for negative feedback that shows the review toolbar, the rating the user chose and a
 * name, email and message form whose contents are sent to the presenter. Views are looked up in
 * onCreateView, and saved error state is read there too. The theme manager is injected in
 * onActivityCreated, and only after that can listeners, theme colors and any restored field error
 * be applied. renderViewModel then either marks an invalid field or fills labels, toolbar and the
 * send action. The presenter is found on each use through the activity and the presenter tag in
 * the arguments.
 */
package com.obverel.showtime.vipercomponent.review.reviewview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.util.Keyboards;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.common.widget.form.FormEditTextOnClickListener;
import com.obverel.showtime.common.widget.form.FormEditTextTextWatcher;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.review.NegativeReviewView;
import com.obverel.showtime.vipercomponent.review.ReviewPresenter;
import com.obverel.showtime.vipercomponent.review.reviewview.model.ReviewViewModel;

import javax.inject.Inject;

public class NegativeReviewViewImpl extends TransitionAnimatorFragment implements NegativeReviewView {

    public static final String TAG = NegativeReviewViewImpl.class.getSimpleName();

    /**
     * Bundle keys for the field that last failed validation and its message, so the error survives
     * recreation of the fragment.
     */
    private static final String STATE_INVALID_INPUT = "stateInvalidInput";
    private static final String STATE_INVALID_MESSAGE = "stateInvalidMessage";
    private View mToolbarLayout;
    private CustomFontTextView mToolbarTitle;
    private CustomFontTextView mCloseButton;
    private ImageView mBackButton;
    private View mToolbarLine;
    private TextView mFirstLabel;
    private TextView mSecondLabel;
    private ImageView[] mRatings;
    private View mSendButton;
    private TextInputLayout mNameLayout;
    private TextInputLayout mEmailLayout;
    private TextInputLayout mMessageLayout;
    private EditText mName;
    private EditText mEmail;
    private EditText mMessage;
    /**
     * Set only by renderInvalidField; its value ("Email", "Message" or another name) picks which
     * input shows the error.
     */
    private String mInvalidInput;
    private String mInvalidMessage;

    @Inject
    ThemeManager mThemeManager;

    // region Initialization

    public static NegativeReviewViewImpl newInstance(Bundle bundle) {
        NegativeReviewViewImpl fragment = new NegativeReviewViewImpl();
        Bundle args = new Bundle();
        args.putAll(bundle);
        fragment.setArguments(args);
        return fragment;
    }

    // endregion

    // region Android Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_negative, container, false);
        mToolbarLayout = view.findViewById(R.id.toolbar_layout);
        mToolbarTitle = view.findViewById(R.id.toolbar_title);
        mFirstLabel = view.findViewById(R.id.label_1);
        mSecondLabel = view.findViewById(R.id.label_2);
        // Ordered worst to best so that selectRating can index by rating minus one.
        mRatings = new ImageView[] {
                view.findViewById(R.id.rating_worst),
                view.findViewById(R.id.rating_bad),
                view.findViewById(R.id.rating_normal),
                view.findViewById(R.id.rating_good),
                view.findViewById(R.id.rating_best)
        };
        mSendButton = view.findViewById(R.id.send_button);
        mNameLayout = view.findViewById(R.id.name_layout);
        mEmailLayout = view.findViewById(R.id.email_layout);
        mMessageLayout = view.findViewById(R.id.message_layout);
        mName = view.findViewById(R.id.name_text);
        mEmail = view.findViewById(R.id.email_text);
        mMessage = view.findViewById(R.id.message_text);
        mCloseButton = view.findViewById(R.id.close_button);
        // Hides the soft keyboard before closing, because the form fields may still hold focus.
        mCloseButton.setOnClickListener(v -> {
            Keyboards.hideKeyboard(getContext(), v);
            getPresenter().closeReviewAfterFeedback();
        });

        mBackButton = view.findViewById(R.id.toolbar_back_arrow);
        mBackButton.setOnClickListener(v -> getPresenter().goBack());
        mToolbarLine = view.findViewById(R.id.toolbar_line);

        // The error is only stored here. Showing it needs mThemeManager for the error color, and
        // that is not injected until onActivityCreated.
        if (savedInstanceState != null) {
            mInvalidInput = savedInstanceState.getString(STATE_INVALID_INPUT);
            mInvalidMessage = savedInstanceState.getString(STATE_INVALID_MESSAGE);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);

        setEditTextListeners(mNameLayout, mName);
        setEditTextListeners(mEmailLayout, mEmail);
        setEditTextListeners(mMessageLayout, mMessage);

        // Adjust-pan moves the window rather than resizing it, so the focused field stays visible
        // above the keyboard.
        Keyboards.setKeyboardSoftInputMode(getActivity(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        applyTheme();
        // Only a restored error with both a field and a non-empty message is shown again.
        // Otherwise the form starts clean.
        if (mInvalidInput != null && (!TextUtils.isEmpty(mInvalidMessage))) {
            renderInvalidField(mInvalidInput, mInvalidMessage);
        }
    }

    /**
     * Styles the five rating images and the toolbar background, line, title, close button and back
     * arrow from theme keys. The form fields are styled elsewhere, through their listeners and
     * error handling.
     */
    private void applyTheme() {
        int color;
        for (ImageView image : mRatings) {
            applyThemeToRating(image);
        }

        // Toolbar
        color = mThemeManager.getColor("review_navigationBar_backgroundColor");
        mToolbarLayout.setBackgroundColor(color);
        color = mThemeManager.getColor("review_navigationBar_lineColor");
        mToolbarLine.setBackgroundColor(color);
        mThemeManager.applyTheme(mToolbarTitle, "review_navigationBar_titleFont", "review_navigationBar_titleColor", "review_navigationBar_titleSize");
        mThemeManager.applyTheme(mCloseButton, "review_navigationBar_closeButton_titleFont", "review_navigationBar_closeButton_titleColor", "review_navigationBar_closeButton_titleSize");
        mThemeManager.applyTheme(mBackButton, "review_navigationBar_backButtonImage", "review_navigationBar_backButtonImageColor");
    }

    /**
     * Maps each of the five rating view ids to four theme keys: the normal image and tint, and the
     * selected image and tint. The theme manager can then show the right look when setSelected
     * toggles the view.
     */
    private void applyThemeToRating(ImageView ratingImageView) {
        String themeRatingImageName = "";
        String themeRatingImageTintName = "";
        String themeRatingSelectedImageName = "";
        String themeRatingSelectedImageTintName = "";

        switch (ratingImageView.getId()) {
            case R.id.rating_worst:
                themeRatingImageName = "review_rating_worstImage";
                themeRatingImageTintName = "review_rating_worstImageColor";
                themeRatingSelectedImageName = "review_rating_selectedWorstImage";
                themeRatingSelectedImageTintName = "review_rating_selectedWorstImageColor";
                break;
            case R.id.rating_bad:
                themeRatingImageName = "review_rating_badImage";
                themeRatingImageTintName = "review_rating_badImageColor";
                themeRatingSelectedImageName = "review_rating_selectedBadImage";
                themeRatingSelectedImageTintName = "review_rating_selectedBadImageColor";
                break;
            case R.id.rating_normal:
                themeRatingImageName = "review_rating_normalImage";
                themeRatingImageTintName = "review_rating_normalImageColor";
                themeRatingSelectedImageName = "review_rating_selectedNormalImage";
                themeRatingSelectedImageTintName = "review_rating_selectedNormalImageColor";
                break;
            case R.id.rating_good:
                themeRatingImageName = "review_rating_goodImage";
                themeRatingImageTintName = "review_rating_goodImageColor";
                themeRatingSelectedImageName = "review_rating_selectedGoodImage";
                themeRatingSelectedImageTintName = "review_rating_selectedGoodImageColor";
                break;
            case R.id.rating_best:
                themeRatingImageName = "review_rating_bestImage";
                themeRatingImageTintName = "review_rating_bestImageColor";
                themeRatingSelectedImageName = "review_rating_selectedBestImage";
                themeRatingSelectedImageTintName = "review_rating_selectedBestImageColor";
                break;
        }

        mThemeManager.applyTheme(ratingImageView, themeRatingImageName, themeRatingImageTintName, themeRatingSelectedImageName, themeRatingSelectedImageTintName);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The String is stored with putSerializable but read back with getString. This works
        // because String is Serializable.
        outState.putSerializable(STATE_INVALID_INPUT, mInvalidInput);
        outState.putString(STATE_INVALID_MESSAGE, mInvalidMessage);
    }

    // endregion

    @Override
    public void renderViewModel(ReviewViewModel viewModel) {
        // An error model only marks the field and returns. Toolbar, labels, send action and rating
        // are left as an earlier call set them.
        if (viewModel.hasError()) {
            renderInvalidField(viewModel.getErrorField(), viewModel.getErrorMessage());
        } else {
            if (viewModel.canShowToolbar()) {
                // A timed review gets the close button and other reviews get the back arrow. Only
                // one of the two is made visible.
                if (viewModel.isFromTimedReview()) {
                    mCloseButton.setVisibility(View.VISIBLE);
                } else {
                    mBackButton.setVisibility(View.VISIBLE);
                }
                mToolbarTitle.setText(viewModel.getTitle());
                mToolbarTitle.setVisibility(View.VISIBLE);
                mToolbarLine.setVisibility(View.VISIBLE);
            } else {
                mToolbarLayout.setVisibility(View.GONE);
            }
            mFirstLabel.setText(viewModel.getNegativeFeedbackFirstLabel());
            mSecondLabel.setText(viewModel.getNegativeFeedbackSecondLabel());
            // The lambda captures this viewModel and reads the three fields when the button is
            // clicked, so it sends the text as typed at that moment.
            mSendButton.setOnClickListener(v -> {
                Keyboards.hideKeyboard(getContext(), v);
                getPresenter().sendFeedback(viewModel.getFeedback(), mName.getText().toString(), mEmail.getText().toString(), mMessage.getText().toString());
            });
            selectRating(viewModel.getFeedback().getRating());
        }
    }

    /**
     * Stores the field and message before showing them, so onSaveInstanceState can persist
     * whatever error is current. Field names other than "Email" and "Message" are stored but show
     * no error.
     */
    private void renderInvalidField(String invalidInput, String invalidMessage) {
        mInvalidInput = invalidInput;
        mInvalidMessage = invalidMessage;
        switch (invalidInput) {
            case "Email":
                setEditTextError(mEmailLayout, mEmail, invalidMessage);
                break;
            case "Message":
                setEditTextError(mMessageLayout, mMessage, invalidMessage);
                break;
        }
    }

    /**
     * For example, rating 3 gives index 2, the rating_normal image. A rating outside 1 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void selectRating(int rating) {
        // Note: Ratings from 1-5 and indexes on array from 0-4
        mRatings[rating - 1].setSelected(true);
    }

    /**
     * Focuses the field, then switches the hint to the error style, turns the error text on,
     * recolors the input with the theme error color and sets the message.
     */
    private void setEditTextError(TextInputLayout layout, EditText editText, String message) {
        editText.requestFocus();

        layout.setHintTextAppearance(R.style.ReviewFormEditTextError);
        layout.setErrorEnabled(true);

        int color = mThemeManager.getColor("review_negative_formsField_errorTextColor");
        editText.setTextColor(color);

        layout.setError(message);
    }

    /**
     * Both listeners are given the normal hint style and the normal theme text color, the
     * counterparts of the error style and color that setEditTextError applies.
     */
    private void setEditTextListeners(TextInputLayout layout, EditText editText) {
        int color = mThemeManager.getColor("review_negative_formsField_textColor");
        editText.setOnClickListener(new FormEditTextOnClickListener(layout, R.style.ReviewFormEditTextHint, color));
        editText.addTextChangedListener(new FormEditTextTextWatcher(layout, editText, R.style.ReviewFormEditTextHint, color));
    }

    @Override
    public void renderToast(String message) {}

    // region Presenter

    private ReviewPresenter getPresenter() {
        // The tag comes from the arguments given to newInstance. The fragment must be attached to
        // a MainActivity, or the cast fails.
        String id = getArguments().getString("modulePresenterTag");
        return (ReviewPresenter) ((MainActivity) getActivity()).getPresenter(id);
    }

    // endregion
}
