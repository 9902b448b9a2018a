/*
 * Converts the presenter's list model into the view model given to CardListView.renderViewModel.
 */
package com.obverel.showtime.vipercomponent.list;

import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistview.model.CardListViewModel;

public interface CardListViewModelFactory {

    CardListViewModel create(CardListPresenterModel model);
}
