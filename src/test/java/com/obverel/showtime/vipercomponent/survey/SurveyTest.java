/*
 * Logs in and calls start(null), after which the survey prompt appears. Sending the survey empty
 * must show the spinner's error label and leave the answer key out of the customer's metadata on
 * the server. After "Web" is picked by scanning the spinner's items, sending must store it in that
 * metadata.
 */
package com.obverel.showtime.vipercomponent.survey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.obverel.showtime.AppTestSupport;

import org.junit.Test;

/** The deferred review prompt gives way to the survey prompt; a missing mandatory answer is marked, valid answers reach the server. */
public class SurveyTest extends AppTestSupport {

    @Test
    public void surveyMarksMissingAnswersAndSendsValidOnes() throws Exception {
        logIn();
        start(null);
        tapWhenShown("Answer the survey");
        tapWhenShown("send_button");
        assertTrue(find("spinner_bottom_error_label") != null);
        assertFalse(mServer.state("customers").get(0).path("metadata").asText().contains("howDidYouHear"));

        Spinner answer = (Spinner) find("spinner");
        for (int i = 0; i < answer.getCount(); i++) {
            if ("Web".equals(answer.getItemAtPosition(i))) {
                answer.setSelection(i);
            }
        }
        tap("send_button");
        until(() -> mServer.state("customers").get(0).path("metadata").asText().contains("Web"));
        assertTrue(mServer.state("customers").get(0).path("metadata").asText().contains("howDidYouHear"));
    }
}
