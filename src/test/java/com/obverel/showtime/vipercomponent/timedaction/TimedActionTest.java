package com.obverel.showtime.vipercomponent.timedaction;

import static org.junit.Assert.assertNull;

import com.obverel.showtime.AppTestSupport;

import org.junit.Test;

/** "later" defers the review prompt (the survey prompt comes next), "never again" stops a prompt. */
public class TimedActionTest extends AppTestSupport {

    @Test
    public void laterDefersThePromptAndNeverAgainStopsIt() throws Exception {
        start(null);
        until(() -> find("Answer the survey") != null);
        assertNull(find("Review the app"));
        tap("No, thanks");

        start(null);
        assertNull(mActivity.getView(TimedActionView.TAG));
    }
}
