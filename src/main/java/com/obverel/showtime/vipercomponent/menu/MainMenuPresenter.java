/*
 * Presenter contract: supplies content and shows the content of a chosen tab.
 */
package com.obverel.showtime.vipercomponent.menu;

import com.obverel.showtime.common.misc.ContentSupplier;

public interface MainMenuPresenter extends ContentSupplier {

    void showSelectedTabContent(int itemId, int mainMenuSubType);
}
