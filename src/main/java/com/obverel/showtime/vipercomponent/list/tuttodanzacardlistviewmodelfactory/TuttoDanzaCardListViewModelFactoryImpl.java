/*
 * Uses the shared card-list view-model factory unchanged, except for the theme prefix it reports.
 * No other factory here returns that prefix.
 */
package com.obverel.showtime.vipercomponent.list.tuttodanzacardlistviewmodelfactory;

import com.obverel.showtime.vipercomponent.list.cardlistviewmodelfactory.CardListViewModelFactoryImpl;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;

public class TuttoDanzaCardListViewModelFactoryImpl extends CardListViewModelFactoryImpl {

    public TuttoDanzaCardListViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager,
            ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }

    @Override
    protected String getThemePrefix() {
        return "tuttoDanzaCardList";
    }
}
