/*
 * Application entry point. It starts crash reporting and Twitter login through Fabric, builds the
 * Dagger ApplicationComponent, runs the ManagerFactory superclass onCreate, and then registers
 * notification channels. The component is built before super.onCreate and is then served by
 * getComponent. MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.obverel.showtime.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.obverel.juice.app.JuiceApplication;
import com.obverel.juice.manager.ManagerFactory;
import com.obverel.showtime.R;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;

import io.fabric.sdk.android.Fabric;

/**
 * Showtime implementation of {@link JuiceApplication}.
 */
public class Application extends ManagerFactory implements JuiceApplication {

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {

        // Init Twitter and Fabric
        String consumerKey = getString(R.string.twitter_consumer_key);
        // The key and secret are read from string resources.
        String consumerSecret = getString(R.string.twitter_consumer_secret);

        TwitterAuthConfig authConfig = new TwitterAuthConfig(consumerKey, consumerSecret);

        // Starts Crashlytics and TwitterCore together before anything else in onCreate.
        Fabric.with(this, new Crashlytics(), new TwitterCore(authConfig));

        // ApplicationModule receives this Application. The generated DaggerApplicationComponent
        // builds the object graph that getComponent returns.
        mApplicationComponent = DaggerApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        super.onCreate();

        createNotificationChannels();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because it needs the base context. It must also run
        // before classes from secondary dex files are loaded, which is why it sits here rather
        // than in onCreate.
        MultiDex.install(this);
    }

    @Override
    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    @Override
    public Class<?> getNotificationTargetActivity() {
        return MainActivity.class;
    }

    private void createNotificationChannels() {
        // Create the NotificationChannels, but only on API 26+
        // because the NotificationChannel class is new
        // and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The three arrays are parallel: index i gives the id, name and description resources
            // of one channel (alarm, localization, push). They must keep the same length and
            // order.
            int[] channelsId = new int[]{ R.string.alarm_channel_id, R.string.localization_channel_id, R.string.push_channel_id };
            int[] channelsName = new int[]{ R.string.alarm_channel_name, R.string.localization_channel_name, R.string.push_channel_name };
            int[] channelsDescription = new int[]{ R.string.alarm_channel_description, R.string.localization_channel_description, R.string.push_channel_description };

            for(int i = 0; i < channelsId.length;i++) {
                // Every channel uses IMPORTANCE_DEFAULT. Creating a channel whose id already
                // exists does not change its importance, so this can run on every start without
                // making duplicates.
                NotificationChannel channel = new NotificationChannel(getString(channelsId[i]), getString(channelsName[i]), NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(getString(channelsDescription[i]));

                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                // A null NotificationManager skips registration of this channel.
                if (null != notificationManager)
                    notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
