/*
 * Adapter with empty bodies for both callback methods. A subclass overrides only the result it
 * waits for, and the other result is silently dropped.
 */
package com.obverel.showtime.vipercomponent.popup;

import com.obverel.juice.model.Item;
import com.obverel.showtime.common.interactor.FetchContentResult;
import com.obverel.showtime.vipercomponent.popup.popuppresenter.model.PopUpPresenterModel;

public abstract class SimplePopUpInteractorCallback implements PopUpInteractorCallback {

    @Override
    public void onFetchContentFinished(FetchContentResult<PopUpPresenterModel> result) {
    }

    @Override
    public void onFetchPrivacyPolicyFinished(FetchContentResult<Item> result) {
    }
}
