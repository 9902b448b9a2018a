/*
 * Builds the calendar list: a card list of type CALENDAR whose fragments are tagged
 * "CalendarListPresenter" and "CalendarListView".
 */
package com.obverel.showtime.module.calendarlist;

import com.obverel.showtime.module.cardlist.builder.CardListModuleBuilder;
import com.obverel.showtime.vipercomponent.list.CardList;

public class CalendarListBuilderImpl extends CardListModuleBuilder implements CalendarListBuilder {

    public CalendarListBuilderImpl() {
        super("CalendarList", CardList.Type.CALENDAR);
    }
}
