/*
 * Starts a second MainActivity, waits for the sponsor screen, and taps its image so the sponsor
 * page loads in a WebView. It then raises an SSL error for an untrusted certificate through
 * sslError.
 */
package com.obverel.showtime.vipercomponent.advertising;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.obverel.showtime.AppTestSupport;
import com.obverel.showtime.app.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The sponsor screen shows at start when enabled, its page opens, and a page with an untrusted certificate does not load. */
public class AdvertisingTest extends AppTestSupport {

    @Test
    public void sponsorScreenShowsAndOpensItsPage() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> find("sponsor_title") != null);
        assertNotNull(find("Sponsored by Example Bank"));
        tap("sponsor_image");
        // The wait ends once any shown WebView has a URL, meaning the page load has begun.
        until(() -> find(view -> view instanceof WebView && ((WebView) view).getUrl() != null) != null);

        SslErrorHandler handler = sslError((WebView) find("advertising_view"));
        // Tapping the view labelled OK must cancel the handler and never proceed, so the page does
        // not load.
        tap("OK");
        assertTrue(shadowOf(handler).wasCancelCalled());
        assertFalse(shadowOf(handler).wasProceedCalled());
    }
}
