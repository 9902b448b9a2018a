/*
 * Builds the plain card list, of type CARDS, tagged "CardListPresenter" and "CardListView".
 */
package com.obverel.showtime.module.cardlist.builder;

import com.obverel.showtime.common.builder.CardListBuilder;
import com.obverel.showtime.vipercomponent.list.CardList;

public class CardListBuilderImpl extends CardListModuleBuilder implements CardListBuilder {

    public CardListBuilderImpl() {
        super("CardList", CardList.Type.CARDS);
    }
}
