/*
 * Builds the wish-list card list for the current customer. load titles the model from a string
 * resource and records whether a customer is loaded. Only then does it add cards: first every
 * wish-listed item, then every wish-listed rerun, whose item is refreshed before being made into a
 * card. The stored login flag is what the wish-list view-model factory reads to choose between its
 * two empty texts.
 */
package com.obverel.showtime.vipercomponent.list.wishlistinteractor;

import android.os.Bundle;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Rerun;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.showtime.R;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.vipercomponent.list.cardlistinteractor.CardListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;

/**
 * The logged customer's wish-listed shows and performances; empty when logged out.
 */
public class WishListInteractorImpl extends CardListInteractorImpl {

    public WishListInteractorImpl(ContentStore contentStore, ChatManager chatManager,
                                  WishListManager wishListManager, CustomerManager customerManager,
                                  ResourceManager resourceManager, MetaData metaData) {
        super(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);
    }

    @Override
    protected CardListPresenterModel load(Bundle args) {
        // The title comes from a resource string, whereas the news and recents loaders use
        // loadTitle with an item type.
        CardListPresenterModel model = new CardListPresenterModel(mResourceManager.getString(R.string.wishList_title));
        // A customer counts as logged when loadCustomer returns non-null. The flag is set before
        // the check below and stays on the model for the view-model factory.
        model.setCustomerLogged(mCustomerManager.loadCustomer() != null);
        if (model.isCustomerLogged()) {
            for (Item item : mWishListManager.loadItems()) {
                model.getCards().add(card(item, true));
            }
            // Reruns are added after all items, so the list shows every item first, then every
            // rerun.
            for (Rerun rerun : mWishListManager.loadReruns()) {
                Item item = rerun.getItem();
                item.refresh();
                model.getCards().add(card(rerun, item, true));
            }
        }
        return model;
    }
}
