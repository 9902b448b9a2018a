/*
 * Opens the More tab, checks that its info bar lists seven channels, and checks that Facebook
 * starts an ACTION_VIEW intent for its page. It then taps the toolbar profile entry while logged
 * out, closes the login screen with back, and taps it again after logIn.
 */
package com.obverel.showtime.module.moremenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obverel.showtime.AppTestSupport;

import org.junit.Test;

/** The more menu's profile target logged out and in, and its info bar's channels. */
public class MoreMenuTest extends AppTestSupport {

    @Test
    public void profileOpensLoginOrUserAreaAndChannelsOpenTheirPages() throws Exception {
        tap("More");
        for (String channel : new String[]{"Facebook", "Twitter", "Instagram", "YouTube", "Web", "E-mail", "Credits"}) {
            assertNotNull(channel, find(channel));
        }
        tap("Facebook");
        // Robolectric does not open the page; getNextStartedActivity reads the intent the tap
        // recorded.
        Intent page = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/example", page.getDataString());

        tap("toolbar_profile");
        assertNotNull(find("login_button"));
        mActivity.onBackPressed();
        logIn();
        tap("toolbar_profile");
        assertNotNull(find("update_profile_button"));
    }
}
