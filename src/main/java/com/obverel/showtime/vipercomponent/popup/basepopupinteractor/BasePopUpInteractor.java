/*
 * Holds the popup interactor logic that any concrete interactor shares; subclasses supply only
 * fetchContent. Privacy-policy fetching, customer updates and logout are done here by delegating
 * to the stores and managers given to the constructor. The protected fields are set once there so
 * that subclasses can pass them on to their own tasks.
 */
package com.obverel.showtime.vipercomponent.popup.basepopupinteractor;

import com.obverel.juice.model.Customer;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.customer.CustomerManagerCallback;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.popup.PopUpInteractor;
import com.obverel.showtime.vipercomponent.popup.PopUpInteractorCallback;
import com.obverel.showtime.vipercomponent.popup.popupinteractortask.FetchPrivacyPolicyTask;

/**
 * The base interactor with common functionality.
 */

public abstract class BasePopUpInteractor implements PopUpInteractor {

    protected ChatStore mChatStore;
    protected SettingStore mSettingStore;
    protected CustomerManager mCustomerManager;
    protected SeasonManager mSeasonManager;
    protected WishListManager mWishListManager;

    public BasePopUpInteractor(ChatStore chatStore, SettingStore settingStore,
                               CustomerManager customerManager, SeasonManager seasonManager, WishListManager wishListManager) {

        mChatStore = chatStore;
        mSettingStore = settingStore;
        mCustomerManager = customerManager;
        mSeasonManager = seasonManager;
        mWishListManager = wishListManager;
    }

    /**
     * Fetches content.
     */
    @Override
    public abstract void fetchContent(String cardModelId, PopUpInteractorCallback callback);

    /**
     * Fetches privacy policy.
     */
    @Override
    public void fetchPrivacyPolicy(PopUpInteractorCallback callback) {
        // Each call builds and starts a new task that reports through the given callback, and
        // nothing is kept between calls.
        new FetchPrivacyPolicyTask(callback).execute();
    }

    /**
     * Updates a customer.
     */
    @Override
    public void updateCustomer(Customer customer, CustomerManagerCallback callback) {
        // Passes straight to the customer manager, which reports on its own callback type rather
        // than PopUpInteractorCallback.
        mCustomerManager.updateCustomer(customer, callback);
    }

    /**
     * Logs out. A synchronous operation.
     */
    @Override
    public void logout() {
        // Each clear below is invoked in turn before logout returns, starting with the wish list
        // and the customer session.
        mWishListManager.clear();
        mCustomerManager.logout();
        // Season data is cleared only when the add-on season setting is on; otherwise it is left
        // as it is.
        if (mSettingStore.getValue(SettingStore.Key.ADD_ON_SEASON_ENABLED, Boolean.class)) {
            mSeasonManager.clear();
        }
        mChatStore.clearChats();
        mChatStore.clearComments();
    }

}
