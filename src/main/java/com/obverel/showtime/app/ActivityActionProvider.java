/*
 * Lets a caller ask its host to navigate back through a single method.
 */
package com.obverel.showtime.app;

public interface ActivityActionProvider {

    void goBack();
}
