/*
 * Immutable state of the whole more-menu screen: its title, whether the bottom bar shows, the menu
 * entries and the social entries. Both lists are stored and returned as passed, with no copy.
 */
package com.obverel.showtime.module.moremenu.view.model;

import com.obverel.showtime.common.view.infobar.model.InfoBarSocialViewModel;

import java.util.List;

public class MoreMenuViewModel {

    private final String mTitle;
    private final boolean mMoreMenuBottomBarVisible;
    private final List<MoreMenuItemViewModel> mMenuItems;
    private final List<InfoBarSocialViewModel> mSocialViewModels;

    public MoreMenuViewModel(String title, boolean moreMenuBottomBarVisible, List<MoreMenuItemViewModel> menuItems,
                             List<InfoBarSocialViewModel> socialViewModels) {
        mTitle = title;
        mMoreMenuBottomBarVisible = moreMenuBottomBarVisible;
        mMenuItems = menuItems;
        mSocialViewModels = socialViewModels;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isMoreMenuBottomBarVisible() {
        return mMoreMenuBottomBarVisible;
    }

    /**
     * Requires a non-null menu list, because a null list makes this call throw a
     * NullPointerException.
     */
    public boolean hasMenuItems() {
        return !mMenuItems.isEmpty();
    }

    public List<MoreMenuItemViewModel> getMenuItems() {
        return mMenuItems;
    }

    public List<InfoBarSocialViewModel> getSocialViewModels() {
        return mSocialViewModels;
    }
}
