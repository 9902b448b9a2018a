package com.obverel.showtime.vipercomponent.list;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.obverel.showtime.AppTestSupport;

import org.junit.Test;

/** A list tab shows its cards from the content, a tap opens the card, recents list the opened cards. */
public class CardListTest extends AppTestSupport {

    @Test
    public void listTabShowsCardsOpensTheTappedOneAndRecentsKeepIt() throws Exception {
        tap("Shows");
        until(() -> find("The Seagull") != null);
        tap("Hamlet");
        untilText("card_detail_title", "Hamlet");
        mActivity.onBackPressed();
        tapWhenShown("Swan Lake");
        untilText("card_detail_title", "Swan Lake");
        mActivity.onBackPressed();

        tap("Recent");
        until(() -> find("Swan Lake") != null);
        assertNotNull(find("Hamlet"));
        assertNull(find("The Seagull"));
    }
}
