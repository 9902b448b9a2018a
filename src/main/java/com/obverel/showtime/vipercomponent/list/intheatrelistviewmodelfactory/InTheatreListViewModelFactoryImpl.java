/*
 * Adapts the shared card-list view-model factory for the in-theatre list. It reports the theme
 * prefix and the empty-list text, and every other step is left to the base class.
 */
package com.obverel.showtime.vipercomponent.list.intheatrelistviewmodelfactory;

import com.obverel.showtime.vipercomponent.list.cardlistviewmodelfactory.CardListViewModelFactoryImpl;
import com.obverel.showtime.R;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;

public class InTheatreListViewModelFactoryImpl extends CardListViewModelFactoryImpl {

    public InTheatreListViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager,
            ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }

    @Override
    protected String getThemePrefix() {
        // The base factory reads this prefix; only this string separates this list's theming from
        // the other card lists.
        return "inTheatreList";
    }

    @Override
    protected int getEmptyTextRes(CardListPresenterModel model) {
        // The model is ignored, so this list shows the same empty text whatever the model holds.
        return R.string.inTheatreList_empty;
    }
}
