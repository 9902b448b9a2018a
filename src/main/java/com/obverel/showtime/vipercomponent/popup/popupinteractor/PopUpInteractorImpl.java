/*
 * Concrete popup interactor that adds only content fetching: each call hands the card id, settings
 * store, customer manager and callback to a new FetchContentTask. It inherits privacy-policy
 * fetching, customer updates and logout from the base class.
 */
package com.obverel.showtime.vipercomponent.popup.popupinteractor;

import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.popup.PopUpInteractorCallback;
import com.obverel.showtime.vipercomponent.popup.basepopupinteractor.BasePopUpInteractor;
import com.obverel.showtime.vipercomponent.popup.popupinteractortask.FetchContentTask;

/**
 * The implementation of popup interactor.
 */

public class PopUpInteractorImpl extends BasePopUpInteractor {

    public PopUpInteractorImpl(ChatStore chatStore, SettingStore settingStore,
                               CustomerManager customerManager, SeasonManager seasonManager, WishListManager wishListManager) {

        super(chatStore, settingStore, customerManager, seasonManager, wishListManager);
    }

    /**
     * Fetches content.
     */
    @Override
    public void fetchContent(String cardModelId, PopUpInteractorCallback callback) {
        // A new task is built on every call, so overlapping calls each deliver their own result to
        // their own callback.
        new FetchContentTask(cardModelId, mSettingStore, mCustomerManager, callback).execute();
    }

}
