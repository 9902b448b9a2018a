/*
 * Turns a bundle of title, content and application URL into a share action for one platform. URL
 * copies to the clipboard and EMAIL opens a mailto chooser. The other platforms target the
 * platform's app package and fall back to the system chooser when that app is absent.
 */
package com.obverel.juice.service.sharing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.obverel.juice.R;

/** Shares through Android intents: the platform's app when installed, else the system chooser. */
public class ShareManagerImpl implements ShareManager {

    private Activity mActivity;

    public ShareManagerImpl(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void share(Platform platform, Bundle data) {
        String title = data.getString(EXTRA_TITLE, "");
        String content = data.getString(EXTRA_CONTENT, "");
        String url = data.getString(EXTRA_APPLICATION_URL);
        // The URL is appended on a new line unless it is empty or already in the content. For
        // example, content "New show" with url U gives two lines, "New show" then U.
        String text = TextUtils.isEmpty(url) || content.contains(url) ? content : content + "\n" + url;
        Intent intent;
        switch (platform) {
            case URL:
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip holds the URL, or the whole text when there is no URL.
                clipboard.setPrimaryClip(ClipData.newPlainText(title, TextUtils.isEmpty(url) ? text : url));
                return;
            case EMAIL:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                break;
            default:
                intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .setPackage(platform == Platform.FACEBOOK ? "com.facebook.katana"
                                : platform == Platform.TWITTER ? "com.twitter.android" : "com.whatsapp");
                // The Facebook app takes a link only.
                if (platform == Platform.FACEBOOK && !TextUtils.isEmpty(url)) {
                    text = url;
                }
                // No activity in that package resolves, so the package is cleared and the chooser
                // is used below.
                if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
                    intent.setPackage(null);
                }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        try {
            // A set package means the app resolved, so it is launched directly. EMAIL intents and
            // cleared intents go through the chooser, and a missing handler shows a toast.
            mActivity.startActivity(intent.getPackage() != null ? intent
                    : Intent.createChooser(intent, mActivity.getString(R.string.sharing_chooserTitle)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, R.string.sharing_noApp, Toast.LENGTH_SHORT).show();
        }
    }
}
