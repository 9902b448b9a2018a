/*
 * Builds the rating screen as a fragment in two steps. onCreateView inflates the layout, uses the
 * launch arguments to pick the close button or the back arrow, and wires the rating taps.
 * onActivityCreated then injects the ThemeManager and themes the toolbar and the images, so
 * theming has to wait for injection. mView is set in the first step and read in the second. The
 * presenter is not held as a field; each tap looks it up through the hosting MainActivity by the
 * tag stored in the arguments.
 */
package com.obverel.showtime.vipercomponent.review.reviewview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.review.ReviewPresenter;

import javax.inject.Inject;

/**
 * The rating question with five rating images; a tap hands the rating (1..5) to the presenter.
 */
public class ReviewViewImpl extends TransitionAnimatorFragment {

    /**
     * Parallel to RATING_IDS: index i is rating i + 1, and its key builds theme key names, so
     * index 0 "Worst" leads to "review_rating_worstImage" and "review_rating_selectedWorstImage".
     */
    private static final String[] RATING_KEYS = {"Worst", "Bad", "Normal", "Good", "Best"};
    /**
     * Order must match RATING_KEYS; its length bounds both loops.
     */
    private static final int[] RATING_IDS = {R.id.rating_worst, R.id.rating_bad, R.id.rating_normal, R.id.rating_good, R.id.rating_best};

    /**
     * Null until onActivityCreated injects it, so it is used only from there on.
     */
    @Inject
    ThemeManager mThemeManager;

    private View mView;

    public static ReviewViewImpl newInstance(Bundle args) {
        ReviewViewImpl view = new ReviewViewImpl();
        // The caller's bundle is copied into a new Bundle before it becomes the arguments.
        view.setArguments(new Bundle(args));
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_review, container, false);
        // False when the flag is absent.
        boolean timed = getArguments().getBoolean(Constants.ARG_APP_REVIEW_FROM_TIMED_REVIEW);
        // A missing item type counts as an app review, so app is true unless another type was
        // stored.
        boolean app = getArguments().getInt(Constants.ARG_ITEM_TYPE, Constants.ITEM_TYPE_APP_REVIEW) == Constants.ITEM_TYPE_APP_REVIEW;
        CustomFontTextView title = mView.findViewById(R.id.toolbar_title);
        title.setText(R.string.review_title);
        title.setVisibility(View.VISIBLE);
        mView.findViewById(R.id.toolbar_line).setVisibility(View.VISIBLE);
        // Only the chosen control is made visible: timed reviews get the close button, all others
        // the back arrow.
        View close = mView.findViewById(timed ? R.id.close_button : R.id.toolbar_back_arrow);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(v -> {
            // The captured flag picks the presenter call, matching the control chosen above.
            if (timed) {
                getPresenter().closeReviewAfterFeedback();
            } else {
                getPresenter().goBack();
            }
        });
        ((TextView) mView.findViewById(R.id.label_1)).setText(app ? R.string.review_question_app : R.string.review_question_theatre);
        for (int i = 0; i < RATING_IDS.length; i++) {
            // Copied into a per-iteration local so each listener keeps its own value; a tap on
            // rating_good (i = 3) sends 4.
            int rating = i + 1;
            mView.findViewById(RATING_IDS[i]).setOnClickListener(v -> getPresenter().selectRating(rating));
        }
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        mView.findViewById(R.id.toolbar_layout).setBackgroundColor(mThemeManager.getColor("review_navigationBar_backgroundColor"));
        mView.findViewById(R.id.toolbar_line).setBackgroundColor(mThemeManager.getColor("review_navigationBar_lineColor"));
        mThemeManager.applyTheme((CustomFontTextView) mView.findViewById(R.id.toolbar_title), "review_navigationBar_titleFont",
                "review_navigationBar_titleColor", "review_navigationBar_titleSize");
        // Both the close button and the back arrow are themed, whichever of them is visible.
        mThemeManager.applyTheme((CustomFontTextView) mView.findViewById(R.id.close_button), "review_navigationBar_closeButton_titleFont",
                "review_navigationBar_closeButton_titleColor", "review_navigationBar_closeButton_titleSize");
        mThemeManager.applyTheme((ImageView) mView.findViewById(R.id.toolbar_back_arrow), "review_navigationBar_backButtonImage",
                "review_navigationBar_backButtonImageColor");
        for (int i = 0; i < RATING_IDS.length; i++) {
            String key = RATING_KEYS[i];
            // The unselected keys lower-case the name and the selected keys keep it as written:
            // "Best" gives "review_rating_bestImage", "review_rating_bestImageColor",
            // "review_rating_selectedBestImage" and "review_rating_selectedBestImageColor".
            mThemeManager.applyTheme((ImageView) mView.findViewById(RATING_IDS[i]), "review_rating_" + key.toLowerCase() + "Image",
                    "review_rating_" + key.toLowerCase() + "ImageColor", "review_rating_selected" + key + "Image",
                    "review_rating_selected" + key + "ImageColor");
        }
    }

    private ReviewPresenter getPresenter() {
        // Resolved on every call through the activity, so it works only while the fragment is
        // attached, and the cast requires the tag to name a ReviewPresenter.
        return (ReviewPresenter) ((MainActivity) getActivity()).getPresenter(getArguments().getString(Constants.ARG_MODULE_PRESENTER_TAG));
    }
}
