/*
 * Registers a new customer through the profile screens, then sends the validation code that the
 * test server issued for that address. The terms pop-up must refuse to go on until its box is
 * ticked. Accepting it together with push consent must update the new customer on the server,
 * after which the customer's name is shown.
 */
package com.obverel.showtime.vipercomponent.popup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.obverel.showtime.AppTestSupport;

import org.junit.Test;

/** A registration validated with the mailed code, then the terms pop-up: refusal warning, acceptance kept by the server. */
public class TosPopUpTest extends AppTestSupport {

    @Test
    public void newCustomerMustAcceptTheTermsWhichTheServerKeeps() throws Exception {
        tap("More");
        tap("toolbar_profile");
        tap("register_button");
        type("first_name_text", "Sara");
        type("last_name_text", "Conti");
        type("email_text", "sara@example.com");
        type("password_text", "secret9");
        type("confirm_password_text", "secret9");
        tap("send_button");
        until(() -> find("code_text") != null);
        type("code_text", mServer.getValidationCode("sara@example.com"));
        tap("send_button");

        until(() -> find("tos_checkbox") != null);
        tap("primary_cta_button");
        assertNotNull(find("You need to accept the terms of service to go on, or log out."));
        tap("OK");
        tap("tos_checkbox");
        tap("profile_push_checkbox");
        tap("primary_cta_button");
        // The new customer is read at index 3, after the three customers the server already holds.
        until(() -> mServer.state("customers").get(3).path("tosAccepted").asBoolean());
        JsonNode sara = mServer.state("customers").get(3);
        assertTrue(sara.path("profilePushAccepted").asBoolean());
        until(() -> find("Sara Conti") != null);
    }

    /**
     * Sets the text directly on the field, with no key events.
     */
    private static void type(String field, String text) {
        ((EditText) find(field)).setText(text);
    }
}
