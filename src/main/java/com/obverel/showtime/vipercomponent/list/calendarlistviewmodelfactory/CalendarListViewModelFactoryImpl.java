/*
 * List view model factory for calendars, plugged into CardListViewModelFactoryImpl through
 * overrides: a calendar theme prefix, a date sort, a day header per card, and two values (time and
 * place). Each card is judged by its first date only, which matches calendar performance cards
 * that carry exactly one date. The empty text is fixed whatever the model holds.
 */
package com.obverel.showtime.vipercomponent.list.calendarlistviewmodelfactory;

import com.obverel.showtime.R;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistviewmodelfactory.CardListViewModelFactoryImpl;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cards by date, grouped under a header per day, with the time and the place; undated cards last.
 */
public class CalendarListViewModelFactoryImpl extends CardListViewModelFactoryImpl {

    public CalendarListViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager,
                                            ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }

    @Override
    protected String getThemePrefix() {
        return "calendarList";
    }

    @Override
    protected List<CardPresenterModel> sort(List<CardPresenterModel> cards) {
        List<CardPresenterModel> sorted = new ArrayList<>(cards);
        // Sorts a copy, leaving the input list untouched. Dated cards come before undated ones,
        // since false sorts before true in Boolean.compare. Two undated cards compare equal and
        // keep their order because the sort is stable; otherwise first dates are compared. For
        // example, [undated, 20:00, 18:00] becomes [18:00, 20:00, undated].
        Collections.sort(sorted, (a, b) -> a.getDates().isEmpty() || b.getDates().isEmpty()
                ? Boolean.compare(a.getDates().isEmpty(), b.getDates().isEmpty())
                : a.getDates().get(0).compareTo(b.getDates().get(0)));
        return sorted;
    }

    @Override
    protected String getGroupTitle(CardPresenterModel card) {
        // Full-style date of the first date; cards on the same day produce equal strings. Undated
        // cards get null.
        return card.getDates().isEmpty() ? null : DateFormat.getDateInstance(DateFormat.FULL).format(card.getDates().get(0));
    }

    @Override
    protected String[] getValues(CardPresenterModel card) {
        // The values array is time then place. An undated card has a null time, and the place is
        // null when the card has none.
        return new String[]{card.getDates().isEmpty() ? null
                : DateFormat.getTimeInstance(DateFormat.SHORT).format(card.getDates().get(0)), card.getPlace()};
    }

    @Override
    protected int getEmptyTextRes(CardListPresenterModel model) {
        return R.string.calendarList_empty;
    }
}
