// Stand-in for Twitter Kit 1.x (not served here): without a session every call fails (on the main thread, as the kit calls back).
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

public class AccountService {
    public void verifyCredentials(Boolean includeEntities, Boolean skipStatus, Callback<User> cb) {
        new Handler(Looper.getMainLooper()).post(() -> cb.failure(new TwitterException("Twitter is not available here")));
    }
}
