/*
 * Opens the venues map tab and taps a marker title, then checks that only that tab's markers are
 * listed and that the directions icon starts a view intent holding a destination address.
 */
package com.obverel.showtime.vipercomponent.listmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obverel.showtime.AppTestSupport;

import org.junit.Test;

/** A list map's markers for its tab, and the info window's directions. */
public class ListMapTest extends AppTestSupport {

    @Test
    public void mapTabShowsItsMarkersAndInfoWindowGivesDirections() throws Exception {
        tap("Venues map");
        tapWhenShown("▼ Main stage");
        assertNotNull(find("▼ Studio stage"));
        assertNull(find("▼ Summer Concert"));
        tap("directions_icon");
        Intent directions = shadowOf(mActivity).getNextStartedActivity();
        // Skips other activities started earlier in the test and keeps the first one with the view
        // action.
        while (directions != null && !Intent.ACTION_VIEW.equals(directions.getAction())) {
            directions = shadowOf(mActivity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertTrue(directions.getDataString(), directions.getDataString().contains("daddr="));
    }
}
