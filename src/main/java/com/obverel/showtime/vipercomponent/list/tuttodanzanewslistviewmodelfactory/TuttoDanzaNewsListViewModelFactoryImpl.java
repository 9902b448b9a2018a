/*
 * Adapts the card-list view-model factory to news lists. Each card's values are a single string
 * holding its dates as formatted by the base class's formatDates. An empty list uses the news
 * empty text.
 */
package com.obverel.showtime.vipercomponent.list.tuttodanzanewslistviewmodelfactory;

import com.obverel.showtime.vipercomponent.list.cardlistviewmodelfactory.CardListViewModelFactoryImpl;
import com.obverel.showtime.R;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardPresenterModel;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;

public class TuttoDanzaNewsListViewModelFactoryImpl extends CardListViewModelFactoryImpl {

    public TuttoDanzaNewsListViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager,
            ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }

    @Override
    protected String getThemePrefix() {
        return "newsList";
    }

    @Override
    protected String[] getValues(CardPresenterModel card) {
        // There is always exactly one value per card, because formatDates turns the whole list of
        // dates into one string, even when the card has several dates.
        return new String[]{formatDates(card.getDates())};
    }

    @Override
    protected int getEmptyTextRes(CardListPresenterModel model) {
        return R.string.newsList_empty;
    }
}
