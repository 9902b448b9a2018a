/*
 * Receives the user's choice on a timed review or survey prompt.
 */
package com.obverel.showtime.vipercomponent.timedaction;

public interface TimedActionPresenter {

    String TAG = "TimedActionPresenter";

    void performCallToAction(TimedAction.CallToAction callToAction);
}
