/*
 * Drives a card's detail screen from the Shows tab. Buying without a date, with a past date and
 * while logged out each raise a dialog, checked and closed by assertShown. The favourite button
 * warns too. After logging in, buying opens the ticket page in the purchase web view, and another
 * show's date leads to the place map. The second test copies the share link, closes the card at
 * once, lets 500 ms run and expects the list back.
 */
package com.obverel.showtime.vipercomponent.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.obverel.showtime.AppTestSupport;

import org.junit.Test;

/** The buy rules of a card, the favourite's login warning and sharing. */
public class CardDetailTest extends AppTestSupport {

    @Test
    public void buyFollowsTheDateAndLoginRules() throws Exception {
        tap("Shows");
        tapWhenShown("Hamlet");
        untilText("card_detail_title", "Hamlet");
        tap("primary_cta");
        assertShown("Choose a date first.");
        tap("Mar 1, 2020, 8:30 PM");
        tap("primary_cta");
        assertShown("This date has passed. Choose another one.");
        tap("May 10, 2031, 8:30 PM");
        tap("primary_cta");
        assertShown(mActivity.getString(com.obverel.showtime.R.string.cardDetail_buy_loginNeeded));
        tap("favourite_button");
        assertShown("Log in to keep this in your favourites.");

        logIn();
        tap("primary_cta");
        // The address is expected to name the card and the chosen May 10 date as 0510.
        assertEquals("http://127.0.0.1:8765/tickets/hamlet-0510", ((WebView) find("purchase_web")).getUrl());
        tap("close_button");
        mActivity.onBackPressed();
        tapWhenShown("Swan Lake");
        tapWhenShown("Jun 1, 2031, 9:00 PM");
        tap("primary_cta");
        tapWhenShown("Stalls");
        assertNotNull(find("place_map"));
    }

    @Test
    public void linkCopiedAfterTheCardClosedShowsNothing() throws Exception {
        tap("Shows");
        tapWhenShown("Hamlet");
        untilText("card_detail_title", "Hamlet");
        tap("share_button");
        View row = find("Copy link");
        ((AdapterView<?>) row.getParent()).performItemClick(row, 3, 3);
        mActivity.onBackPressed();
        // Runs the back navigation's fragment transaction now, so the card is gone before
        // run(500).
        mActivity.getSupportFragmentManager().executePendingTransactions();
        run(500);
        assertNotNull(find("Hamlet"));
    }

    private static void assertShown(String message) {
        assertNotNull(message, find(message));
        // Each dialog offers OK or else Cancel; tapping it closes the dialog so the next tap
        // reaches the screen.
        tap(find("OK") != null ? "OK" : "Cancel");
    }
}
