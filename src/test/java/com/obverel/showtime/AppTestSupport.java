package com.obverel.showtime;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.customer.SimpleCustomerManagerCallback;
import com.obverel.server.ReplacementServer;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.AdvertisingViewImpl;
import com.obverel.showtime.vipercomponent.timedaction.TimedActionView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Shared setup of the app's job tests: the replacement server in its seed state, MainActivity started and its start screens closed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected ReplacementServer mServer;
    protected MainActivity mActivity;

    @Before
    public void startApp() throws IOException, InterruptedException {
        mServer = ReplacementServer.start(ReplacementServer.DEFAULT_PORT);
        mServer.reset();
        mActivity = start();
        click(AdvertisingViewImpl.TAG, R.id.close_button);
        click(TimedActionView.TAG, R.id.ask_later_button);
    }

    protected static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected void click(String screenTag, int id) throws InterruptedException {
        until(() -> mActivity.getView(screenTag) != null);
        screen(screenTag).findViewById(id).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting server calls finish, until the condition holds and the app has the server's answer. */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            run(10);
        }
        assertTrue(done.getAsBoolean());
        run(200);
    }

    protected static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 10) {
            Thread.sleep(10);
            idle();
        }
    }

    protected void logIn() throws InterruptedException {
        CustomerManager customers = mActivity.getComponent().getCustomerManager();
        customers.login("anna@example.com", "secret1", new SimpleCustomerManagerCallback() { });
        until(() -> customers.loadCustomer() != null);
    }

    /** The root view of the screen whose view fragment has this tag. */
    protected View screen(String tag) {
        idle();
        return ((Fragment) mActivity.getView(tag)).getView();
    }

    /** The web engine's part: the page at url loaded, and a script asking for its HTML gets what the url serves. */
    public static void pageLoaded(WebView web, String url) throws IOException {
        ShadowWebView shadow = shadowOf(web);
        ValueCallback<String> before = shadow.getLastEvaluatedJavascriptCallback();
        shadow.getWebViewClient().onPageStarted(web, url, null);
        shadow.getWebViewClient().onPageFinished(web, url);
        ValueCallback<String> reader = shadow.getLastEvaluatedJavascriptCallback();
        if (reader != null && reader != before) {
            try (InputStream in = new URL(url).openStream()) {
                reader.onReceiveValue(JSONObject.quote(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
        }
    }
}
