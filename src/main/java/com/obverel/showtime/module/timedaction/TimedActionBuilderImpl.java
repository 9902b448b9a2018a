/*
 * Builds the timed-action presenter and view, taking both tags from the TAG constants of their
 * interfaces, and decides from a TimedActionStore whether the prompt should appear now.
 */
package com.obverel.showtime.module.timedaction;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.store.TimedActionStore;
import com.obverel.showtime.vipercomponent.timedaction.TimedActionPresenter;
import com.obverel.showtime.vipercomponent.timedaction.TimedActionView;
import com.obverel.showtime.vipercomponent.timedaction.timedactionpresenter.TimedActionPresenterImpl;
import com.obverel.showtime.vipercomponent.timedaction.timedactionview.TimedActionViewImpl;

public class TimedActionBuilderImpl implements TimedActionBuilder {

    @Override
    public String getPresenterTag() {
        return TimedActionPresenter.TAG;
    }

    @Override
    public String getViewTag() {
        return TimedActionView.TAG;
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        return TimedActionPresenterImpl.newInstance(args);
    }

    @Override
    public Fragment buildView(Bundle args) {
        return TimedActionViewImpl.newInstance(args);
    }

    @Override
    public boolean isDue(TimedActionStore store) {
        // Refusal wins over the date; otherwise the prompt is due once the clock reaches the
        // stored time, e.g. a next prompt date of 5000 ms gives true at 5000 and false at 4999.
        return !store.isNeverAgain() && System.currentTimeMillis() >= store.getNextPromptDate();
    }
}
