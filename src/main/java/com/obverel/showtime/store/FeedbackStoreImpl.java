/*
 * Keeps feedback as Feedback rows in ContentDatabase, which the constructor initialises before any
 * query. load returns the last row that queryForAll lists, or null when there are none; clear
 * deletes the rows one at a time.
 */
package com.obverel.showtime.store;

import android.content.Context;

import com.obverel.juice.db.ContentDatabase;
import com.obverel.juice.model.Feedback;

import java.util.List;

public class FeedbackStoreImpl implements FeedbackStore {

    public FeedbackStoreImpl(Context context) {
        ContentDatabase.init(context);
    }

    @Override
    public Feedback load() {
        List<Feedback> feedbacks = Feedback.PIVOT.queryForAll();
        return feedbacks.isEmpty() ? null : feedbacks.get(feedbacks.size() - 1);
    }

    @Override
    public void save(Feedback feedback) {
        Feedback.PIVOT.createOrUpdate(feedback);
    }

    @Override
    public void clear() {
        for (Feedback feedback : Feedback.PIVOT.queryForAll()) {
            Feedback.PIVOT.delete(feedback);
        }
    }
}
