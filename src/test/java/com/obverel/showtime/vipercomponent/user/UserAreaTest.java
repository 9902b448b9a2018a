/*
 * Logs in, changes the first name in the profile form and waits until the server stores it and the
 * profile shows the new full name. Logging out must clear the customer saved on the device, while
 * the server keeps the new name.
 */
package com.obverel.showtime.vipercomponent.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.obverel.showtime.AppTestSupport;

import org.junit.Test;

/** The user area's profile update reaches the server; logout forgets the customer. */
public class UserAreaTest extends AppTestSupport {

    @Test
    public void updatedNameReachesTheServerAndLogoutForgetsTheCustomer() throws Exception {
        logIn();
        tap("More");
        tap("toolbar_profile");
        tap("update_profile_button");
        ((EditText) find("first_name_text")).setText("Annalisa");
        tap("send_button");
        until(() -> "Annalisa".equals(mServer.state("customers").get(0).path("firstName").asText()));
        until(() -> find("Annalisa Rossi") != null);

        tap("logout_button");
        if (find("OK") != null) {
            tap("OK");
        }
        assertNull(mActivity.getComponent().getCustomerManager().loadCustomer());
        assertEquals("Annalisa", mServer.state("customers").get(0).path("firstName").asText());
    }
}
