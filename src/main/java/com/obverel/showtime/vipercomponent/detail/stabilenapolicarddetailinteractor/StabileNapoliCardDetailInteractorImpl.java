/*
 * Interactor subclass with no overrides. Its constructor hands the content, settings, customer,
 * location, sharing, history and wish-list services to CardDetailInteractorImpl in the base's
 * parameter order, so all loading and presenter model building comes from the base unchanged.
 */
package com.obverel.showtime.vipercomponent.detail.stabilenapolicarddetailinteractor;

import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.history.HistoryManager;
import com.obverel.juice.service.location.LocationManager;
import com.obverel.juice.service.sharing.ShareManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.detail.carddetailinteractor.CardDetailInteractorImpl;

/**
 * The card detail interactor of the "stabilenapoli" application; it reads content as the base does.
 */
public class StabileNapoliCardDetailInteractorImpl extends CardDetailInteractorImpl {

    public StabileNapoliCardDetailInteractorImpl(ContentStore contentStore, SettingStore settingStore,
                                                 CustomerManager customerManager, LocationManager locationManager,
                                                 ShareManager shareManager, HistoryManager historyManager,
                                                 WishListManager wishListManager) {
        // All seven services go to the base in the same order; swapping two of the same type would
        // compile but mix them up.
        super(contentStore, settingStore, customerManager, locationManager, shareManager, historyManager,
                wishListManager);
    }
}
