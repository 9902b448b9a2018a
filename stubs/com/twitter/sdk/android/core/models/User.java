// Stand-in for Twitter Kit 1.x (not served here): the user fields the app reads.
package com.twitter.sdk.android.core.models;

public class User {
    public String screenName;
    public String name;
    public String location;
}
