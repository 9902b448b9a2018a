/*
 * Displays a timed prompt from a TimedActionViewModel handed to it by the presenter.
 */
package com.obverel.showtime.vipercomponent.timedaction;

import com.obverel.showtime.vipercomponent.timedaction.timedactionview.model.TimedActionViewModel;

public interface TimedActionView {

    String TAG = "TimedActionView";

    void renderViewModel(TimedActionViewModel viewModel);
}
