/*
 * Looks up a module's presenter or view object by its tag.
 */
package com.obverel.showtime.app.navigation;

public interface ModuleComponentFinder {

    Object getPresenter(String tag);

    Object getView(String tag);
}
