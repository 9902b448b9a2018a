package com.obverel.showtime.store;

import com.obverel.juice.model.Feedback;

/**
 * The feedback being given (rated first, then completed with a message).
 */
public interface FeedbackStore {

    /** The last saved feedback, or null. */
    Feedback load();

    void save(Feedback feedback);

    void clear();
}
