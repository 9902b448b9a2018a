/*
 * View side of the card list: draws a ready view model.
 */
package com.obverel.showtime.vipercomponent.list;

import com.obverel.showtime.vipercomponent.list.cardlistview.model.CardListViewModel;

public interface CardListView {

    void renderViewModel(CardListViewModel viewModel);
}
