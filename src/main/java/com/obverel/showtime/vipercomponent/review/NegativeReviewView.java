/*
 * Low-rating screen: renders the review model, including field errors, or a toast.
 */
package com.obverel.showtime.vipercomponent.review;

import com.obverel.showtime.vipercomponent.review.reviewview.model.ReviewViewModel;

public interface NegativeReviewView {

    void renderViewModel(ReviewViewModel viewModel);

    void renderToast(String message);
}
