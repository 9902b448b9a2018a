/*
 * Pairs the review presenter and view fragments with two fixed tags; each build method passes the
 * args bundle straight to the fragment's newInstance, so both sides receive the same arguments
 * when they are given the same bundle.
 */
package com.obverel.showtime.module.review;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.vipercomponent.review.reviewpresenter.ReviewPresenterImpl;
import com.obverel.showtime.vipercomponent.review.reviewview.ReviewViewImpl;

public class ReviewBuilderImpl implements ReviewBuilder {

    @Override
    public String getPresenterTag() {
        return "ReviewPresenter";
    }

    @Override
    public String getViewTag() {
        return "ReviewView";
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        return ReviewPresenterImpl.newInstance(args);
    }

    @Override
    public Fragment buildView(Bundle args) {
        return ReviewViewImpl.newInstance(args);
    }
}
