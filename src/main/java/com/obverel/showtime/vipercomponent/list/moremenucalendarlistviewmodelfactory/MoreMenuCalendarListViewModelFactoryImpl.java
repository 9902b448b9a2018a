/*
 * Reuses the calendar-list view-model factory for the more-menu and overrides only the theme
 * prefix. The more-menu card-list factory returns the same prefix string, so both more-menu list
 * kinds report one shared prefix.
 */
package com.obverel.showtime.vipercomponent.list.moremenucalendarlistviewmodelfactory;

import com.obverel.showtime.vipercomponent.list.calendarlistviewmodelfactory.CalendarListViewModelFactoryImpl;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;

public class MoreMenuCalendarListViewModelFactoryImpl extends CalendarListViewModelFactoryImpl {

    public MoreMenuCalendarListViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager,
            ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }

    @Override
    protected String getThemePrefix() {
        return "moreMenuList";
    }
}
