package com.obverel.showtime.vipercomponent.advertising;

import static org.junit.Assert.assertNotNull;

import android.webkit.WebView;

import com.obverel.showtime.AppTestSupport;
import com.obverel.showtime.app.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J18: the sponsor screen shows at start when enabled, and its page opens. */
public class AdvertisingTest extends AppTestSupport {

    @Test
    public void sponsorScreenShowsAndOpensItsPage() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> find("sponsor_title") != null);
        assertNotNull(find("Sponsored by Example Bank"));
        tap("sponsor_image");
        until(() -> find(view -> view instanceof WebView && ((WebView) view).getUrl() != null) != null);
    }
}
