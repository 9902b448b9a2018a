package com.obverel.showtime.service.news;

import android.os.Bundle;

/** Push messages ("news"): notification, pending pop-up and foreground broadcast. */
public interface NewsManager {

    /** Broadcast with the message extras when a push message arrives. */
    String ACTION_NEWS_RECEIVED = "com.obverel.showtime.NEWS_RECEIVED";

    /** Keeps the message as pending, posts it on the push channel and broadcasts ACTION_NEWS_RECEIVED. */
    void onNewsReceived(Bundle message);

    /** The last message not shown in the pop-up yet (extras as in Constants.Notification), or null. */
    Bundle loadPendingNews();

    void clearPendingNews();
}
