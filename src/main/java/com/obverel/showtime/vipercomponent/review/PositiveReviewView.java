/*
 * Screen for a rating of 4 or more: renders the review model or a toast.
 */
package com.obverel.showtime.vipercomponent.review;

import com.obverel.showtime.vipercomponent.review.reviewview.model.ReviewViewModel;

public interface PositiveReviewView {

    void renderViewModel(ReviewViewModel viewModel);

    void renderToast(String message);
}
