/*
 * Interactor for the terms-of-service popup that reuses BasePopUpInteractor's dependencies and
 * overrides only content fetching. Each fetch starts a FetchContentTask for a fixed item type,
 * using the inherited setting store and customer manager, and the task reports back through the
 * caller's callback.
 */
package com.obverel.showtime.vipercomponent.popup.tospopupinteractor;

import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.popup.PopUpInteractorCallback;
import com.obverel.showtime.vipercomponent.popup.basepopupinteractor.BasePopUpInteractor;
import com.obverel.showtime.vipercomponent.popup.popupinteractortask.FetchContentTask;

public class TosPopUpInteractorImpl extends BasePopUpInteractor {

    /**
     * Takes the same five dependencies as the base class and adds no state of its own.
     */
    public TosPopUpInteractorImpl(ChatStore chatStore,
                                  SettingStore settingStore,
                                  CustomerManager customerManager,
                                  SeasonManager seasonManager,
                                  WishListManager wishListManager) {
        // All dependencies are handed to the base class unchanged, so fetchContent reaches them
        // through inherited fields.
        super(chatStore, settingStore, customerManager, seasonManager, wishListManager);
    }

    /**
     * cardModelId is ignored here; every call fetches the same fixed card type, whatever the
     * caller passes.
     */
    @Override
    public void fetchContent(String cardModelId, PopUpInteractorCallback callback) {
        // 1103: card type of the terms-of-service view
        new FetchContentTask(Constants.ITEM_TYPE_GDPR, mSettingStore, mCustomerManager, callback).execute();
    }
}
