/*
 * Logs in and opens the purchase page for card 100 directly, then feeds page-load events to the
 * web view. Loading the ticket page must create one order for card 100 and customer 1 in status 0.
 * Loading the complete-order page must move that same order to status 10 without adding another.
 */
package com.obverel.showtime.vipercomponent.purchaseweb;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.obverel.showtime.AppTestSupport;
import com.obverel.showtime.R;

import org.junit.Test;

/** The ticket page begins an order on the server, the complete-order page completes it. */
public class PurchaseWebTest extends AppTestSupport {

    @Test
    public void ticketPageBeginsTheOrderAndCompletePageCompletesIt() throws Exception {
        logIn();
        String ticketUrl = "http://127.0.0.1:8765/tickets/hamlet-0510";
        mActivity.showPurchasePage(100, ticketUrl);
        idle();
        WebView web = screen(PurchaseWebView.TAG).findViewById(R.id.purchase_web);
        assertEquals(ticketUrl, web.getUrl());

        pageLoaded(web, ticketUrl);
        until(() -> mServer.state("orders").size() == 1);
        assertEquals(100, mServer.state("orders").get(0).path("itemId").asInt());
        assertEquals(1, mServer.state("orders").get(0).path("customerId").asInt());
        assertEquals(0, mServer.state("orders").get(0).path("status").asInt());

        pageLoaded(web, "http://127.0.0.1:8765/tickets/complete");
        until(() -> mServer.state("orders").get(0).path("status").asInt() == 10);
        assertEquals(1, mServer.state("orders").size());
    }
}
