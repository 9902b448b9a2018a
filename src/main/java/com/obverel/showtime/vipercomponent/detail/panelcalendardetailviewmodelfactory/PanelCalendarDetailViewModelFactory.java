/*
 * Adds no behaviour of its own. The constructor forwards its three dependencies unchanged to
 * CalendarDetailViewModelFactoryImpl, so a calendar panel gets exactly the view model of a
 * calendar detail.
 */
package com.obverel.showtime.vipercomponent.detail.panelcalendardetailviewmodelfactory;

import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.vipercomponent.detail.calendardetailviewmodelfactory.CalendarDetailViewModelFactoryImpl;

/**
 * A calendar panel is shown as a calendar detail.
 */
public class PanelCalendarDetailViewModelFactory extends CalendarDetailViewModelFactoryImpl {

    public PanelCalendarDetailViewModelFactory(ResourceManager resourceManager, ThemeManager themeManager,
            ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }
}
