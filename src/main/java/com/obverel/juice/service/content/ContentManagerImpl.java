/*
 * Opens the writable content database on a new thread, so first-start loading never blocks the
 * main thread. The outcome is then posted to the main thread. A RuntimeException while opening is
 * logged and reported as failure.
 */
package com.obverel.juice.service.content;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obverel.juice.db.ContentDatabase;
import com.obverel.juice.util.Log;

/** Opening the database loads the shipped content on first start; this does it off the main thread. */
public class ContentManagerImpl implements ContentManager {

    private static final String TAG = ContentManagerImpl.class.getSimpleName();

    private Context mContext;

    public ContentManagerImpl(Context context) {
        mContext = context;
    }

    @Override
    public void prepareContent(final ContentManagerCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call starts its own thread, so calls at the same time open the database
        // concurrently.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ready = false;
                try {
                    ContentDatabase.init(mContext).getWritableDatabase();
                    ready = true;
                } catch (RuntimeException e) {
                    Log.e(TAG, e, "The content could not be loaded");
                }
                // The outcome is copied into a final local so the posted Runnable can capture it.
                final boolean success = ready;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onContentReady(success);
                    }
                });
            }
        }).start();
    }
}
