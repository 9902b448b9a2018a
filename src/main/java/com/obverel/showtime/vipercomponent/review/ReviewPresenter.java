/*
 * Review actions: choose a rating, close, go back, open the store, share, and send feedback.
 */
package com.obverel.showtime.vipercomponent.review;

import android.os.Bundle;

import com.obverel.juice.model.Feedback;

public interface ReviewPresenter {

    void selectRating(int rating);

    void closeReviewAfterFeedback();

    void goBack();

    void openPlayStore();

    void share(Bundle bundle);

    void sendFeedback(Feedback feedback, String name, String email, String message);
}
