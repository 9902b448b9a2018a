package com.obverel.showtime.vipercomponent.review.reviewinteractor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares a review to the Facebook app, or through the system chooser when it is not installed.
 */
public class ReviewFacebookShareManager {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    private final Activity mActivity;

    public ReviewFacebookShareManager(Activity activity) {
        mActivity = activity;
    }

    /** Extras as for ShareManager: content (optional) and application url. */
    public void share(Bundle extras) {
        String content = extras.getString("com.obverel.juice.share.content");
        String url = extras.getString("com.obverel.juice.share.application.url");
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, content == null ? url : content + "\n" + url)
                .setPackage(FACEBOOK_PACKAGE);
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            intent = Intent.createChooser(intent.setPackage(null), null);
        }
        mActivity.startActivity(intent);
    }
}
