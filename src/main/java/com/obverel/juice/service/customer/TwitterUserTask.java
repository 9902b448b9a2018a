package com.obverel.juice.service.customer;

import android.os.AsyncTask;
import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

/**
 * {@link AsyncTask} to get user's screen name, display name and location from Twitter.
 */
public class TwitterUserTask extends AsyncTask<Void, Void, Void> {
    /**
     * Uses android.util.Log, whose argument order (tag, message, throwable) differs from the app's
     * own Log wrapper.
     */
    private static final String TAG = TwitterUserTask.class.getSimpleName();
    private TwitterUserCallback callback;

    /**
     * Constructor
     * @param callback {@link TwitterUserCallback} instance
     */
    public TwitterUserTask(TwitterUserCallback callback) {
        this.callback = callback;
    }

    /**
     * Get Twitter user's screen name, display name and location
     * @param arg array of not used arguments
     * @return null
     */
    @Override
    protected Void doInBackground(Void... arg) {
        // verifyCredentials is itself asynchronous, so doInBackground returns at once. The result
        // arrives only through the callback below, never through onPostExecute.
        TwitterCore.getInstance().getApiClient()
                .getAccountService()
                .verifyCredentials(true, false, new Callback<User>() {
                    @Override
                    public void success(com.twitter.sdk.android.core.Result<User> result) {
                        User user = result.data;
                        callback.onGetNameFinished(user.screenName, user.name, user.location);
                    }

                    @Override
                    public void failure(TwitterException e) {
                        Log.e(TAG, "An error occurred while getting Twitter user name and location", e);
                        // On failure all three values are null. Callers must treat a null screen
                        // name as failure.
                        callback.onGetNameFinished(null, null, null);
                    }
                });

        return null;
    }

    /**
     * User's name retrieval callback interface.
     */
    public interface TwitterUserCallback {
        void onGetNameFinished(String screenName, String name, String location);
    }

}
