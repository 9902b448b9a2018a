/*
 * Holds either review content or a form error, never both. The static error factory sets only the
 * two error fields, the public constructor sets only the content fields, and hasError tells the
 * two kinds apart by the error field. Several getters share storage: the positive and negative
 * label getters read the same two strings, and the per-channel sharing getters all return either
 * the sharing title or the sharing message.
 */
package com.obverel.showtime.vipercomponent.review.reviewview.model;

import com.obverel.juice.model.Feedback;

/**
 * One review: its feedback, texts, and the field error of a rejected feedback form.
 */
public class ReviewViewModel {

    private String mErrorField;
    private String mErrorMessage;
    private boolean mFromTimedReview;
    private String mTitle;
    private String mFirstLabel;
    private String mSecondLabel;
    private String mSharingLabel;
    private Feedback mFeedback;
    private boolean mAppReview;
    private String mSharingTitle;
    private String mSharingMessage;

    /**
     * hasError tests only the field, so error(null, message) reads as no error.
     */
    public static ReviewViewModel error(String field, String message) {
        ReviewViewModel viewModel = new ReviewViewModel();
        viewModel.mErrorField = field;
        viewModel.mErrorMessage = message;
        return viewModel;
    }

    /**
     * Private, so instances without content come only from error().
     */
    private ReviewViewModel() {
    }

    public ReviewViewModel(Feedback feedback, boolean appReview, boolean fromTimedReview, String title, String firstLabel,
                           String secondLabel, String sharingLabel, String sharingTitle, String sharingMessage) {
        mFeedback = feedback;
        mAppReview = appReview;
        mFromTimedReview = fromTimedReview;
        mTitle = title;
        mFirstLabel = firstLabel;
        mSecondLabel = secondLabel;
        mSharingLabel = sharingLabel;
        mSharingTitle = sharingTitle;
        mSharingMessage = sharingMessage;
    }

    public boolean hasError() {
        // The content constructor leaves mErrorField null, so content models report false.
        return mErrorField != null;
    }

    public String getErrorField() {
        return mErrorField;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public boolean canShowToolbar() {
        // True for every model, error models included.
        return true;
    }

    public boolean isFromTimedReview() {
        return mFromTimedReview;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getNegativeFeedbackFirstLabel() {
        return mFirstLabel;
    }

    public String getNegativeFeedbackSecondLabel() {
        return mSecondLabel;
    }

    public String getPositiveFeedbackFirstLabel() {
        return mFirstLabel;
    }

    public String getPositiveFeedbackSecondLabel() {
        return mSecondLabel;
    }

    public String getSharingLabel() {
        return mSharingLabel;
    }

    public Feedback getFeedback() {
        return mFeedback;
    }

    public boolean isAppReview() {
        return mAppReview;
    }

    public boolean isTheatreReview() {
        // The plain negation of mAppReview, so an error model, whose flag stays false, counts as a
        // theatre review.
        return !mAppReview;
    }

    public String getSharingFacebookTitle() {
        // Shares mSharingTitle with getSharingEmailSubject; the subtitle, Twitter, WhatsApp and
        // email body getters all return mSharingMessage.
        return mSharingTitle;
    }

    public String getSharingFacebookSubtitle() {
        return mSharingMessage;
    }

    public String getSharingTwitterMessage() {
        return mSharingMessage;
    }

    public String getSharingWhatsAppMessage() {
        return mSharingMessage;
    }

    public String getSharingEmailSubject() {
        return mSharingTitle;
    }

    public String getSharingEmailBody() {
        return mSharingMessage;
    }
}
