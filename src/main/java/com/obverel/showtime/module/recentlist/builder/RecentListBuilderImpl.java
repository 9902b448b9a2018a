/*
 * A card list module whose behaviour comes from CardListModuleBuilder, configured here only by the
 * name "RecentList" and the RECENTS list type.
 */
package com.obverel.showtime.module.recentlist.builder;

import com.obverel.showtime.module.cardlist.builder.CardListModuleBuilder;
import com.obverel.showtime.vipercomponent.list.CardList;

public class RecentListBuilderImpl extends CardListModuleBuilder implements RecentListBuilder {

    public RecentListBuilderImpl() {
        super("RecentList", CardList.Type.RECENTS);
    }
}
