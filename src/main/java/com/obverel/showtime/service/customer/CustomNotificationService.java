/*
 * Downloads the image named by the intent's image URL extra on a worker thread, since Android does
 * not allow network access on the main thread. It then hands the intent's extras and the decoded
 * bitmap to NewsManagerImpl.notify.
 */
package com.obverel.showtime.service.customer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.firebase.jobdispatcher.JobService;
import com.obverel.juice.util.Log;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.news.NewsManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Fetches a push message's picture off the main thread and posts the message again with it. */
public class CustomNotificationService extends JobService {

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String imageUrl = intent.getStringExtra(Constants.Notification.EXTRA_IMAGE_URL);
                // A missing or malformed URL throws MalformedURLException, which is an
                // IOException, so it ends in the warning below and the message is not posted
                // again.
                try (InputStream in = new URL(imageUrl).openStream()) {
                    Bitmap picture = BitmapFactory.decodeStream(in);
                    NewsManagerImpl.notify(CustomNotificationService.this, intent.getExtras(), picture);
                } catch (IOException e) {
                    Log.w(CustomNotificationService.class.getSimpleName(), e, "No picture for the push message");
                }
                // Runs on both paths, so the service stops for this start once the worker
                // finishes.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
