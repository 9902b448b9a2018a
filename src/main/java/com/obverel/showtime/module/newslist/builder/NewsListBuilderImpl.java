/*
 * Builds the news list as a card list module named NewsList with the NEWS card type, on top of
 * CardListModuleBuilder.
 */
package com.obverel.showtime.module.newslist.builder;

import com.obverel.showtime.module.cardlist.builder.CardListModuleBuilder;
import com.obverel.showtime.vipercomponent.list.CardList;

public class NewsListBuilderImpl extends CardListModuleBuilder implements NewsListBuilder {

    public NewsListBuilderImpl() {
        super("NewsList", CardList.Type.NEWS);
    }
}
