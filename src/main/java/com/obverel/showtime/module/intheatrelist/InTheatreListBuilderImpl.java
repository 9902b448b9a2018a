/*
 * Builds the in-theatre list: a card list of type IN_THEATRE, tagged "InTheatreListPresenter" and
 * "InTheatreListView".
 */
package com.obverel.showtime.module.intheatrelist;

import com.obverel.showtime.module.cardlist.builder.CardListModuleBuilder;
import com.obverel.showtime.vipercomponent.list.CardList;

public class InTheatreListBuilderImpl extends CardListModuleBuilder implements InTheatreListBuilder {

    public InTheatreListBuilderImpl() {
        super("InTheatreList", CardList.Type.IN_THEATRE);
    }
}
