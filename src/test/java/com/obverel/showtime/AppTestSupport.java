package com.obverel.showtime;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Shared setup of the app's tests: the replacement server in its seed state, MainActivity started and its start screens closed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected ReplacementServer mServer;
    protected MainActivity mActivity;

    @Before
    public void startApp() throws IOException, InterruptedException {
        mServer = ReplacementServer.start(ReplacementServer.DEFAULT_PORT);
        mServer.reset();
        start(null);
        click(TimedActionView.TAG, R.id.ask_later_button);
    }

    /** MainActivity started (anew) with the intent, and its sponsor screen closed. */
    protected void start(Intent intent) throws InterruptedException {
        mActivity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        click(AdvertisingViewImpl.TAG, R.id.close_button);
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
    public static void until(BooleanSupplier done) throws InterruptedException {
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

    /** Taps the view with this id name or text once it shows. */
    protected static void tapWhenShown(String key) throws InterruptedException {
        until(() -> find(key) != null);
        tap(key);
    }

    /** Waits until the shown text view with this id name holds the text. */
    protected static void untilText(String key, String text) throws InterruptedException {
        until(() -> find(key) != null && text.equals(((TextView) find(key)).getText().toString()));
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

    /** The web engine's part: the page's certificate is not trusted; the handler tells what the app answered. */
    public static SslErrorHandler sslError(WebView web) {
        SslErrorHandler handler = ReflectionHelpers.callConstructor(SslErrorHandler.class);
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, new SslError(SslError.SSL_UNTRUSTED,
                new SslCertificate("127.0.0.1", "Unknown CA", (Date) null, null), web.getUrl()));
        return handler;
    }

    /** The web engine calls the page's JavaScript bridge: js NAME.METHOD ARG... ('quoted' strings, true/false). */
    public static void javascript(WebView web, String arg) throws Exception {
        String[] words = arg.split("\\s+", 2);
        String[] target = words[0].split("\\.");
        Object bridge = shadowOf(web).getJavascriptInterface(target[0]);
        List<String> values = new ArrayList<>();
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("'([^']*)'|(\\S+)")
                .matcher(words.length > 1 ? words[1] : "");
        while (matcher.find()) {
            values.add(matcher.group(1) != null ? matcher.group(1) : matcher.group(2));
        }
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(target[1]) && method.getParameterCount() == values.size()) {
                Object[] params = new Object[values.size()];
                for (int i = 0; i < params.length; i++) {
                    params[i] = method.getParameterTypes()[i] == boolean.class
                            ? (Object) Boolean.parseBoolean(values.get(i)) : values.get(i);
                }
                method.setAccessible(true); // the engine calls a bridge whatever its class's visibility
                method.invoke(bridge, params);
                return;
            }
        }
        throw new IllegalArgumentException("No bridge method " + words[0]);
    }

    /** Taps the shown view with this id name or text, as a person would: a list row through its list. */
    public static void tap(String key) {
        View view = find(key);
        while (view != null && !view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new IllegalStateException("Nothing visible to tap: " + key);
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        idle();
    }

    /** A finger drags over the shown view, through its window, from one fraction of its height to another, rests and lifts. */
    public static void swipe(String key, float from, float to) {
        View view = find(key);
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 32; i++) { // a touch stream at 60 Hz; the finger rests before it lifts
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 32 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float y = at[1] + view.getHeight() * (from + (to - from) * Math.min(i, 30) / 30f);
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.getWidth() / 2f, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 30 ? 16 : 250));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public static List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    /** The first shown view with this id name or text, topmost window first. */
    public static View find(String key) {
        return find(view -> key.equals(idName(view)) || (view instanceof TextView
                && key.equalsIgnoreCase(((TextView) view).getText().toString().trim())));
    }

    public static View find(Predicate<View> match) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String idName(View view) {
        try {
            return view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : null;
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }
}
