/*
 * A fragment for positive feedback that shows the review toolbar, the chosen rating, an optional
 * store-rating button and four share icons. onCreateView binds the views and sets the handlers
 * that do not depend on the model. onActivityCreated injects the theme manager and applies theme
 * keys. renderViewModel fills the labels and binds share clicks to the current model. A share
 * click builds a Bundle of platform and text extras and passes it to the presenter, which is found
 * on each use through the activity and the presenter tag in the arguments.
 */
package com.obverel.showtime.vipercomponent.review.reviewview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obverel.juice.service.sharing.ShareManager;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.review.PositiveReviewView;
import com.obverel.showtime.vipercomponent.review.ReviewPresenter;
import com.obverel.showtime.vipercomponent.review.reviewview.model.ReviewViewModel;

import javax.inject.Inject;

public class PositiveReviewViewImpl extends TransitionAnimatorFragment implements PositiveReviewView {

    public static final String TAG = PositiveReviewViewImpl.class.getSimpleName();

    private View mToolbarLayout;
    private CustomFontTextView mToolbarTitle;
    private CustomFontTextView mCloseButton;
    private ImageView mBackButton;
    private View mToolbarLine;
    private TextView mFirstLabel;
    private TextView mSecondLabel;
    /**
     * The third label, filled with the model's sharing text above the share icons.
     */
    private TextView mSharingLabel;

    private View mRatingButton;
    /**
     * Ordered worst to best so that selectRating can index by rating minus one.
     */
    private ImageView[] mRatings;

    private ImageView mFacebook;
    private ImageView mTwitter;
    private ImageView mWhatsApp;
    private ImageView mEmail;

    @Inject
    ThemeManager mThemeManager;

    // region Initialization

    public static PositiveReviewViewImpl newInstance(Bundle bundle) {
        // Copies the caller's entries into a fresh Bundle. The arguments must carry
        // "modulePresenterTag" for getPresenter to work.
        PositiveReviewViewImpl fragment = new PositiveReviewViewImpl();
        Bundle args = new Bundle();
        args.putAll(bundle);
        fragment.setArguments(args);
        return fragment;
    }

    // endregion

    // region Android Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_positive, container, false);
        mToolbarLayout = view.findViewById(R.id.toolbar_layout);
        mToolbarTitle = view.findViewById(R.id.toolbar_title);
        mFirstLabel = view.findViewById(R.id.label_1);
        mSecondLabel = view.findViewById(R.id.label_2);
        mSharingLabel = view.findViewById(R.id.label_3);
        mRatingButton = view.findViewById(R.id.rate_button);
        mRatingButton.setOnClickListener(v -> getPresenter().openPlayStore());
        mRatings = new ImageView[] {
                view.findViewById(R.id.rating_worst),
                view.findViewById(R.id.rating_bad),
                view.findViewById(R.id.rating_normal),
                view.findViewById(R.id.rating_good),
                view.findViewById(R.id.rating_best)
        };
        mFacebook = view.findViewById(R.id.facebook);
        mTwitter = view.findViewById(R.id.twitter);
        mWhatsApp = view.findViewById(R.id.whatsapp);
        mEmail = view.findViewById(R.id.email);
        mCloseButton = view.findViewById(R.id.close_button);
        // Unlike the negative view, this does not hide the keyboard, because this layout binds no
        // text inputs.
        mCloseButton.setOnClickListener(v -> getPresenter().closeReviewAfterFeedback());

        mBackButton = view.findViewById(R.id.toolbar_back_arrow);
        mBackButton.setOnClickListener(v -> getPresenter().goBack());
        mToolbarLine = view.findViewById(R.id.toolbar_line);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        applyTheme();
    }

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

        mThemeManager.applyTheme(mFacebook, "review_positive_sharing_facebookImage", "review_positive_sharing_facebookImageColor");
        mThemeManager.applyTheme(mTwitter, "review_positive_sharing_twitterImage", "review_positive_sharing_twitterImageColor");
        mThemeManager.applyTheme(mWhatsApp, "review_positive_sharing_whatsappImage", "review_positive_sharing_whatsappImageColor");
        mThemeManager.applyTheme(mEmail, "review_positive_sharing_emailImage", "review_positive_sharing_emailImageColor");
    }

    /**
     * Maps each of the five rating view ids to four theme keys: the normal image and tint, and the
     * selected image and tint. The theme manager can then style the view once setSelected marks
     * it.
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

    // endregion

    @Override
    public void renderViewModel(ReviewViewModel viewModel) {
        if (viewModel.canShowToolbar()) {
            // A timed review gets the close button and other reviews get the back arrow. Only one
            // of the two is made visible.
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
        mFirstLabel.setText(viewModel.getPositiveFeedbackFirstLabel());
        mSecondLabel.setText(viewModel.getPositiveFeedbackSecondLabel());
        mSharingLabel.setText(viewModel.getSharingLabel());
        // The button is only ever made visible here. When isAppReview is false, it keeps the
        // visibility the layout gives it.
        if (viewModel.isAppReview()) {
            mRatingButton.setVisibility(View.VISIBLE);
        }
        // Each click handler captures this viewModel, so a later renderViewModel call rebinds all
        // four icons to the new model's texts.
        mFacebook.setOnClickListener(v -> share(viewModel, ShareManager.Platform.FACEBOOK));
        mTwitter.setOnClickListener(v -> share(viewModel, ShareManager.Platform.TWITTER));
        mWhatsApp.setOnClickListener(v -> share(viewModel, ShareManager.Platform.WHATSAPP));
        mEmail.setOnClickListener(v -> share(viewModel, ShareManager.Platform.EMAIL));
        selectRating(viewModel.getFeedback().getRating());
    }

    /**
     * The Bundle always carries "sharingPlatform" and adds the title and content extras that the
     * chosen platform uses. For example, EMAIL sets the subject as title and the body as content,
     * while TWITTER and WHATSAPP set only content.
     */
    private void share(ReviewViewModel viewModel, ShareManager.Platform platform) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sharingPlatform", platform);
        switch(platform) {
            case FACEBOOK:
                // Juice Share Extras, only set for theatre reviews
                if (viewModel.isTheatreReview()) {
                    bundle.putString("com.obverel.juice.share.title", viewModel.getSharingFacebookTitle());
                    bundle.putString("com.obverel.juice.share.content", viewModel.getSharingFacebookSubtitle());
                }
                break;
            case TWITTER:
                // Juice Share Extras
                bundle.putString("com.obverel.juice.share.content", viewModel.getSharingTwitterMessage());
                break;
            case WHATSAPP:
                // Juice Share Extras
                bundle.putString("com.obverel.juice.share.content", viewModel.getSharingWhatsAppMessage());
                break;
            case EMAIL:
                // Juice Share Extras
                bundle.putString("com.obverel.juice.share.title", viewModel.getSharingEmailSubject());
                bundle.putString("com.obverel.juice.share.content", viewModel.getSharingEmailBody());
                break;
        }
        // The presenter is looked up at click time, so the fragment must still be attached to its
        // MainActivity.
        getPresenter().share(bundle);
    }

    /**
     * For example, rating 5 gives index 4, the rating_best image. A rating outside 1 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void selectRating(int rating) {
        // Note: Ratings from 1-5 and indexes on array from 0-4
        mRatings[rating - 1].setSelected(true);
    }

    // region Presenter

    private ReviewPresenter getPresenter() {
        // The tag comes from the arguments given to newInstance. The fragment must be attached to
        // a MainActivity, or the cast fails.
        String id = getArguments().getString("modulePresenterTag");
        return (ReviewPresenter) ((MainActivity) getActivity()).getPresenter(id);
    }

    // endregion

    // region Error

    @Override
    public void renderToast(String message) {

    }

    // endregion
}
