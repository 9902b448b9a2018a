/*
 * Adapts the card-list view-model factory to company lists. It reports its own theme prefix and
 * its own empty-list text. It also returns no values for any card, while the news factory returns
 * formatted dates in the same override.
 */
package com.obverel.showtime.vipercomponent.list.tuttodanzacompanylistviewmodelfactory;

import com.obverel.showtime.vipercomponent.list.cardlistviewmodelfactory.CardListViewModelFactoryImpl;
import com.obverel.showtime.R;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardPresenterModel;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;

public class TuttoDanzaCompanyListViewModelFactoryImpl extends CardListViewModelFactoryImpl {

    public TuttoDanzaCompanyListViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager,
            ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }

    @Override
    protected String getThemePrefix() {
        return "companyList";
    }

    @Override
    protected String[] getValues(CardPresenterModel card) {
        // The array is empty rather than null, so every company card gets zero values regardless
        // of its dates or other content.
        return new String[0];
    }

    @Override
    protected int getEmptyTextRes(CardListPresenterModel model) {
        // The model is ignored, so the empty text never depends on login state.
        return R.string.companyList_empty;
    }
}
