/*
 * Goes from the More tab to the review screen and picks the bad rating, which opens the feedback
 * form. With only an invalid e-mail, sending must mark the e-mail field with an error and post
 * nothing. With name, e-mail and message filled in, one feedback record holding the message must
 * reach the server.
 */
package com.obverel.showtime.vipercomponent.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.obverel.showtime.AppTestSupport;

import org.junit.Test;

/** A low rating opens the feedback form, whose field errors hold back the send; valid feedback reaches the server. */
public class ReviewTest extends AppTestSupport {

    @Test
    public void negativeFormChecksItsFieldsAndTheServerKeepsTheFeedback() throws Exception {
        tap("More");
        tap("Review the theatre");
        tap("rating_bad");
        ((EditText) find("email_text")).setText("not an e-mail");
        tap("send_button");
        assertNotNull(((TextInputLayout) find("email_layout")).getError());
        assertEquals(0, mServer.state("feedback").size());

        ((EditText) find("name_text")).setText("Mario");
        ((EditText) find("email_text")).setText("mario@example.com");
        ((EditText) find("message_text")).setText("Too cold in the hall");
        tap("send_button");
        until(() -> mServer.state("feedback").size() == 1);
        assertEquals("Too cold in the hall", mServer.state("feedback").get(0).path("message").asText());
    }
}
