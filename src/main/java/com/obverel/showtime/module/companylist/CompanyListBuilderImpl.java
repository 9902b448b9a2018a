/*
 * Builds the company list: a card list of type COMPANIES, tagged "CompanyListPresenter" and
 * "CompanyListView".
 */
package com.obverel.showtime.module.companylist;

import com.obverel.showtime.module.cardlist.builder.CardListModuleBuilder;
import com.obverel.showtime.vipercomponent.list.CardList;

public class CompanyListBuilderImpl extends CardListModuleBuilder implements CompanyListBuilder {

    public CompanyListBuilderImpl() {
        super("CompanyList", CardList.Type.COMPANIES);
    }
}
