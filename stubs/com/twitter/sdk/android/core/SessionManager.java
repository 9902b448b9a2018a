// Stand-in for Twitter Kit 1.x (sign-in service, not served here): there is never an active session.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    public T getActiveSession() {
        return null;
    }
}
