/*
 * Holds what the main-menu view renders: the tab list, the id of the selected tab, and whether the
 * menu background button is enabled. All of these are set after construction.
 */
package com.obverel.showtime.vipercomponent.menu.mainmenuview.model;

import java.util.List;

public class MainMenuViewModel {

    private boolean mMenuBackgroundButtonEnabled;
    private List<MainMenuItemViewModel> mMenuItems;
    private int mSelectedMenuItemId;

    public boolean isMenuBackgroundButtonEnabled() {
        return mMenuBackgroundButtonEnabled;
    }

    public void setMenuBackgroundButtonEnabled(boolean menuBackgroundButtonEnabled) {
        mMenuBackgroundButtonEnabled = menuBackgroundButtonEnabled;
    }

    public boolean hasMenuItems() {
        // Null and an empty list both count as no items, while getMenuItems may still return null.
        return mMenuItems != null && !mMenuItems.isEmpty();
    }

    public List<MainMenuItemViewModel> getMenuItems() {
        return mMenuItems;
    }

    public void setMenuItems(List<MainMenuItemViewModel> menuItems) {
        mMenuItems = menuItems;
    }

    public int getSelectedMenuItemId() {
        return mSelectedMenuItemId;
    }

    public void setSelectedMenuItemId(int selectedMenuItemId) {
        mSelectedMenuItemId = selectedMenuItemId;
    }
}
