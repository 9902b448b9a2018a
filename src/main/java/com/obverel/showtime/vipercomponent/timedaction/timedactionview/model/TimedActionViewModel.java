/*
 * Immutable set of what a timed prompt shows: a logo, a resolved title and four string resource
 * ids that the view resolves itself.
 */
package com.obverel.showtime.vipercomponent.timedaction.timedactionview.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

public class TimedActionViewModel {

    private final Drawable mLogo;
    private final String mTitle;
    /**
     * A resource id for the body text, unlike mTitle, which already holds the text.
     */
    private final int mFeedbackMessage;
    private final int mShowTargetActionStringRes;
    private final int mDeferStringRes;
    private final int mNeverAgainStringRes;

    public TimedActionViewModel(Drawable logo, String title, @StringRes int feedbackMessage,
                                @StringRes int showTargetActionStringRes, @StringRes int deferStringRes,
                                @StringRes int neverAgainStringRes) {
        mLogo = logo;
        mTitle = title;
        mFeedbackMessage = feedbackMessage;
        mShowTargetActionStringRes = showTargetActionStringRes;
        mDeferStringRes = deferStringRes;
        mNeverAgainStringRes = neverAgainStringRes;
    }

    public Drawable getLogo() {
        return mLogo;
    }

    public String getTitle() {
        return mTitle;
    }

    @StringRes
    public int getFeedbackMessage() {
        return mFeedbackMessage;
    }

    @StringRes
    public int getShowTargetActionStringRes() {
        return mShowTargetActionStringRes;
    }

    @StringRes
    public int getDeferStringRes() {
        return mDeferStringRes;
    }

    @StringRes
    public int getNeverAgainStringRes() {
        return mNeverAgainStringRes;
    }
}
