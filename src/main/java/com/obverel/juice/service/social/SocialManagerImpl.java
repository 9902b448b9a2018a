/*
 * Opens a link or an e-mail address in whatever app handles it, and reports whether one was
 * started.
 */
package com.obverel.juice.service.social;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SocialManagerImpl implements SocialManager {

    private Context mContext;

    public SocialManagerImpl(Context context) {
        mContext = context;
    }

    @Override
    public boolean open(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Intent intent = url.startsWith("mailto:") || !url.contains("://") && url.contains("@")
                ? new Intent(Intent.ACTION_SENDTO, Uri.parse(url.startsWith("mailto:") ? url : "mailto:" + url))
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // NEW_TASK lets a non-activity context start the activity.
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
