/*
 * Covers two purchase paths for Swan Lake after logging in. On the numbered Stalls group, seat
 * choices are sent to the seat map as JavaScript calls, and the summary must total the kept seats
 * and lead, through payment, to the unpaid message. On the unnumbered Gallery group, a swipe on
 * the number picker sets the ticket count.
 */
package com.obverel.showtime.vipercomponent.seats;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obverel.showtime.AppTestSupport;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The place groups of a date, seats chosen on the seat map or tickets on the picker, the summary's total and the unpaid receipt. */
public class SeatsTest extends AppTestSupport {

    @Test
    public void seatsChosenOnTheMapAreSummedAndTheUnpaidReceiptShows() throws Exception {
        logIn();
        tap("Shows");
        tapWhenShown("Swan Lake");
        tapWhenShown("Jun 1, 2031, 9:00 PM");
        tap("primary_cta");
        until(() -> find("18.00 €") != null);
        tap("Stalls");
        WebView map = (WebView) find("place_map");
        until(() -> shadowOf(map).getLastLoadDataWithBaseURL() != null);
        // Each entry gives a call such as sht.onPlaceSelected '{"id":"s-A1","name":"Seat
        // A1",...,"price":35.0}' true. A1, A2 and B1 are selected and A2 dropped, leaving two
        // seats at 35 for 70.00.
        for (String seat : new String[]{"A1' true", "A2' true", "B1' true", "A2' false"}) {
            javascript(map, "sht.onPlaceSelected '{\"id\":\"s-" + seat.replace("'", "\",\"name\":\"Seat " + seat.substring(0, 2)
                    + "\",\"status\":\"1\",\"price\":35.0}'"));
            idle();
        }
        tap("confirm_button");
        until(() -> find("Total: 70.00 €") != null);
        assertNotNull(find("Seat B1"));
        assertNull(find("Seat A2"));
        tap("buy_button");
        tapWhenShown("pay_button");
        until(() -> find("The payment was not completed") != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void ticketsDraggedOnTheNotNumberedGroupsPickerAreSummed() throws Exception {
        logIn();
        tap("Shows");
        tapWhenShown("Swan Lake");
        tapWhenShown("Jun 2, 2031, 9:00 PM");
        tap("primary_cta");
        tapWhenShown("Gallery");
        until(() -> find("number_picker") != null);
        swipe("number_picker", 0.9f, 0.1f);
        tap("confirm_button");
        until(() -> find("3 × Gallery") != null);
        assertNotNull(find("Total: 54.00 €"));
    }
}
