/*
 * Wish list shown as a calendar. It keeps the sorting, day headers and time/place values of
 * CalendarListViewModelFactoryImpl, but uses the wish-list theme prefix and takes its empty text
 * from WishListViewModelFactoryImpl.
 */
package com.obverel.showtime.vipercomponent.list.calendarwishlistviewmodelfactory;

import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.vipercomponent.list.calendarlistviewmodelfactory.CalendarListViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;
import com.obverel.showtime.vipercomponent.list.wishlistviewmodelfactory.WishListViewModelFactoryImpl;

/**
 * The wish list as a calendar.
 */
public class CalendarWishListViewModelFactoryImpl extends CalendarListViewModelFactoryImpl {

    /**
     * The constructor forwards its dependencies to CalendarListViewModelFactoryImpl unchanged.
     */
    public CalendarWishListViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager,
                                                ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }

    @Override
    protected String getThemePrefix() {
        return "wishList";
    }

    @Override
    protected int getEmptyTextRes(CardListPresenterModel model) {
        // Delegating keeps the choice of empty text in one place, so both wish-list layouts show
        // the same message for the same model.
        return WishListViewModelFactoryImpl.getWishListEmptyTextRes(model);
    }
}
