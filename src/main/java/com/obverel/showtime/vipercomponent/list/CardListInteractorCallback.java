/*
 * Receives the list model produced by an interactor's fetchContent.
 */
package com.obverel.showtime.vipercomponent.list;

import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;

public interface CardListInteractorCallback {

    void onFetchContentFinished(CardListPresenterModel model);
}
