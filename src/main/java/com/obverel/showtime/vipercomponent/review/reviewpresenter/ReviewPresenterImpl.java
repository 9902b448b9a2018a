/*
 * Retained fragment acting as presenter for the review flow. selectRating builds a Feedback and a
 * ReviewViewModel and asks the module manager to show the positive or negative screen. It then
 * posts the rendering, so the screen exists when it is looked up by tag. The negative screen's
 * sendFeedback validates the input, shows progress and sends through CustomerManager; the result
 * either closes the module or shows an alert. Every collaborator comes from the MainActivity
 * component captured in onActivityCreated.
 */
package com.obverel.showtime.vipercomponent.review.reviewpresenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.obverel.juice.model.Feedback;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.customer.SimpleCustomerManagerCallback;
import com.obverel.juice.service.sharing.ShareManager;
import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.review.NegativeReviewView;
import com.obverel.showtime.vipercomponent.review.PositiveReviewView;
import com.obverel.showtime.vipercomponent.review.ReviewPresenter;
import com.obverel.showtime.vipercomponent.review.reviewview.NegativeReviewViewImpl;
import com.obverel.showtime.vipercomponent.review.reviewview.PositiveReviewViewImpl;
import com.obverel.showtime.vipercomponent.review.reviewview.model.ReviewViewModel;

/**
 * Review of the app (item type 1025) or of the theatre (1024): a rating of 4 or 5 leads to
 * sharing (and rating the app), a lower one to a feedback form sent to the server.
 */
public class ReviewPresenterImpl extends Fragment implements ReviewPresenter {

    /**
     * Compared with >=, so a rating of 4 goes to POSITIVE_REVIEW and a rating of 3 goes to
     * NEGATIVE_REVIEW.
     */
    private static final int POSITIVE_RATING = 4;
    /**
     * The GOOGLE_PLAY_ID setting is appended to this for the shared link; openPlayStore uses
     * Constants.GOOGLE_PLAY_URL instead.
     */
    private static final String PLAY_STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Null until onActivityCreated, so any action that reaches the component before then throws.
     */
    private MainActivityComponent mComponent;
    private final DataValidator mValidator = new DataValidator();

    public static ReviewPresenterImpl newInstance(Bundle args) {
        ReviewPresenterImpl presenter = new ReviewPresenterImpl();
        // Retained across configuration changes: the arguments survive activity recreation, and
        // onActivityCreated runs again for the new activity, replacing mComponent.
        presenter.setRetainInstance(true);
        presenter.setArguments(new Bundle(args));
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mComponent = ((MainActivity) getActivity()).getComponent();
    }

    @Override
    public void selectRating(int rating) {
        Feedback feedback = new Feedback();
        feedback.setRating(rating);
        feedback.setType(isAppReview() ? Constants.ITEM_TYPE_APP_REVIEW : Constants.ITEM_TYPE_THEATRE_REVIEW);
        boolean positive = rating >= POSITIVE_RATING;
        String subject = getString(isAppReview() ? R.string.review_subject_app : R.string.review_subject_theatre);
        // All strings are resolved now, while the fragment is attached. The sharing message is
        // formatted with the subject and the numeric rating; for example, rating 5 on a theatre
        // review uses review_subject_theatre and 5.
        ReviewViewModel viewModel = new ReviewViewModel(feedback, isAppReview(), isFromTimedReview(),
                getString(R.string.review_title),
                getString(positive ? R.string.review_positive_firstLabel : R.string.review_negative_firstLabel),
                getString(positive ? (isAppReview() ? R.string.review_positive_secondLabel_app
                        : R.string.review_positive_secondLabel_theatre) : R.string.review_negative_secondLabel),
                getString(R.string.review_sharingLabel),
                getString(R.string.app_name),
                getString(R.string.review_sharingMessage, subject, rating));

        Bundle args = new Bundle();
        // The shown screen receives this fragment's tag under the presenter-tag key.
        args.putString(Constants.ARG_MODULE_PRESENTER_TAG, getTag());
        mComponent.getModuleManager().showModuleView(positive ? ModuleView.POSITIVE_REVIEW : ModuleView.NEGATIVE_REVIEW,
                ViewAnimation.RIGHT_TO_LEFT, args);
        // The view is added by the fragment transaction queued above; render once it has run.
        new Handler(Looper.getMainLooper()).post(() -> render(positive, viewModel));
    }

    private void render(boolean positive, ReviewViewModel viewModel) {
        // The view is looked up by the tag of the chosen branch. If the lookup returns something
        // of neither view type, such as null when the screen was not added, the model is dropped
        // silently.
        Object view = mComponent.getModuleComponentFinder().getView(positive ? PositiveReviewViewImpl.TAG : NegativeReviewViewImpl.TAG);
        if (view instanceof PositiveReviewView) {
            ((PositiveReviewView) view).renderViewModel(viewModel);
        } else if (view instanceof NegativeReviewView) {
            ((NegativeReviewView) view).renderViewModel(viewModel);
        }
    }

    @Override
    public void closeReviewAfterFeedback() {
        // Which module is deactivated depends on the timed-review argument, so the module that
        // opened this review is the one closed.
        mComponent.getModuleManager().deactivateModule(isFromTimedReview() ? Module.REVIEW_FROM_TIMED_ACTION : Module.REVIEW, true);
    }

    @Override
    public void goBack() {
        mComponent.getActivityActionProvider().goBack();
    }

    @Override
    public void openPlayStore() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.GOOGLE_PLAY_URL + getGooglePlayId())));
    }

    @Override
    public void share(Bundle bundle) {
        // The platform is read before the bundle changes. The URL and name extras are added to the
        // caller's own bundle, which then goes to whichever share manager handles the platform.
        ShareManager.Platform platform = (ShareManager.Platform) bundle.getSerializable(Constants.SHARING_PLATFORM);
        bundle.putString("com.obverel.juice.share.application.url", PLAY_STORE_WEB_URL + getGooglePlayId());
        bundle.putString("com.obverel.juice.share.application.name", getString(R.string.app_name));
        // Facebook goes to ReviewFacebookShareManager, which reads the content and application-url
        // extras. Every other platform, including a null one, is passed to ShareManager.
        if (platform == ShareManager.Platform.FACEBOOK) {
            mComponent.getReviewFacebookShareManager().share(bundle);
        } else {
            mComponent.getShareManager().share(platform, bundle);
        }
    }

    @Override
    public void sendFeedback(Feedback feedback, String name, String email, String message) {
        // A non-null validator result means failure. Email is checked before the message, so when
        // both are invalid only the email error shows; nothing is sent until both pass.
        if (mValidator.validateEmail(email) != null) {
            renderError("Email", getString(R.string.review_negative_invalidEmail));
        } else if (mValidator.validateNotEmpty(message) != null) {
            renderError("Message", getString(R.string.review_negative_emptyMessage));
        } else {
            feedback.setName(name);
            // Only the email is trimmed; the name and message are stored as typed.
            feedback.setEmail(email.trim());
            feedback.setMessage(message);
            // The progress dialog shown here is dismissed in onFeedbackSent for every result,
            // unless the fragment has lost its activity by then.
            mComponent.getDialogProvider().showProgressDialog();
            mComponent.getCustomerManager().insertFeedback(feedback, new SimpleCustomerManagerCallback() {
                @Override
                public void onInsertFeedbackFinished(Feedback result, CustomerManager.ResultCode resultCode, String resultMessage) {
                    onFeedbackSent(resultCode, resultMessage);
                }
            });
        }
    }

    private void onFeedbackSent(CustomerManager.ResultCode resultCode, String message) {
        // The send result can arrive after the activity is gone; returning here skips getString
        // and the dialog calls, which need a host.
        if (getActivity() == null) {
            return;
        }
        mComponent.getDialogProvider().dismissProgressDialog();
        // Success shows the sent message and closes the review module; a failure leaves the form
        // open.
        if (resultCode == CustomerManager.ResultCode.OK) {
            mComponent.getDialogProvider().showAlertDialog(getString(R.string.review_negative_sent));
            closeReviewAfterFeedback();
        } else {
            // The alert text depends on the code: NETWORK_NOT_AVAILABLE gives the network message,
            // DEFAULT_ERROR gives the server's message as received, and any other code gives the
            // generic error.
            mComponent.getDialogProvider().showAlertDialog(resultCode == CustomerManager.ResultCode.NETWORK_NOT_AVAILABLE
                    ? getString(R.string.common_networkUnavailable)
                    : resultCode == CustomerManager.ResultCode.DEFAULT_ERROR ? message : getString(R.string.common_genericError));
        }
    }

    private void renderError(String field, String message) {
        // Errors go only to the negative screen, found by its tag; if it is not found, the error
        // is dropped. The field name tells the model which input failed.
        Object view = mComponent.getModuleComponentFinder().getView(NegativeReviewViewImpl.TAG);
        if (view instanceof NegativeReviewView) {
            ((NegativeReviewView) view).renderViewModel(ReviewViewModel.error(field, message));
        }
    }

    private String getGooglePlayId() {
        return mComponent.getSettingStore().getValue(SettingStore.Key.GOOGLE_PLAY_ID, String.class);
    }

    private boolean isAppReview() {
        // A missing item type defaults to app review, and any other value counts as a theatre
        // review.
        return getArguments().getInt(Constants.ARG_ITEM_TYPE, Constants.ITEM_TYPE_APP_REVIEW) == Constants.ITEM_TYPE_APP_REVIEW;
    }

    private boolean isFromTimedReview() {
        // A missing flag reads as false, so the review counts as not timed, and closing
        // deactivates Module.REVIEW.
        return getArguments().getBoolean(Constants.ARG_APP_REVIEW_FROM_TIMED_REVIEW);
    }
}
