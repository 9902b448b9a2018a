// Stand-in for Twitter Kit 1.x (sign-in service, not served here): there is never a signed-in session.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

import io.fabric.sdk.android.Kit;

public class TwitterCore extends Kit {
    private static TwitterCore instance;

    public TwitterCore(TwitterAuthConfig authConfig) {
        instance = this;
    }

    public static TwitterCore getInstance() {
        return instance;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return new SessionManager<>();
    }

    public TwitterApiClient getApiClient() {
        return new TwitterApiClient();
    }

    public static class TwitterApiClient {
        public AccountService getAccountService() {
            return new AccountService();
        }
    }
}
