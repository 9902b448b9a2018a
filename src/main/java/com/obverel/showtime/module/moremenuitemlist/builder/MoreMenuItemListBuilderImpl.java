/*
 * Builds the more-menu item list as a card list module named MoreMenuItemList with type
 * MORE_MENU_LIST. All behaviour comes from CardListModuleBuilder.
 */
package com.obverel.showtime.module.moremenuitemlist.builder;

import com.obverel.showtime.module.cardlist.builder.CardListModuleBuilder;
import com.obverel.showtime.vipercomponent.list.CardList;

public class MoreMenuItemListBuilderImpl extends CardListModuleBuilder implements MoreMenuItemListBuilder {

    public MoreMenuItemListBuilderImpl() {
        super("MoreMenuItemList", CardList.Type.MORE_MENU_LIST);
    }
}
