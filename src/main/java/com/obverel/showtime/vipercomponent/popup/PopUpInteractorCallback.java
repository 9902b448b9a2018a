/*
 * Receives the results of the two pop-up loads, the card as a presenter model and the
 * privacy-policy item, each paired with a possible error.
 */
package com.obverel.showtime.vipercomponent.popup;

import com.obverel.juice.model.Item;
import com.obverel.showtime.common.interactor.FetchContentResult;
import com.obverel.showtime.vipercomponent.popup.popuppresenter.model.PopUpPresenterModel;

public interface PopUpInteractorCallback {

    void onFetchContentFinished(FetchContentResult<PopUpPresenterModel> result);

    void onFetchPrivacyPolicyFinished(FetchContentResult<Item> result);
}
