/*
 * Loads the card list for the companies menu. It finds the items of type
 * Constants.ITEM_TYPE_COMPANIES and passes the first one's key as "itemId" to the base loader,
 * which builds the model from that item. The Application argument is accepted but not passed on.
 */
package com.obverel.showtime.vipercomponent.list.companylistinteractor;

import android.os.Bundle;

import com.obverel.juice.model.Application;
import com.obverel.juice.model.Item;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.vipercomponent.list.cardlistinteractor.CardListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;

import java.util.List;

/**
 * The children of the companies menu item (type 1302).
 */
public class CompanyListInteractorImpl extends CardListInteractorImpl {

    public CompanyListInteractorImpl(Application application, ContentStore contentStore, ChatManager chatManager,
                                     WishListManager wishListManager, CustomerManager customerManager,
                                     ResourceManager resourceManager, MetaData metaData) {
        super(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);
    }

    @Override
    protected CardListPresenterModel load(Bundle args) {
        List<Item> menuItems = mContentStore.loadItems(Constants.ITEM_TYPE_COMPANIES, LoadItemDescriptor.NO_ADDITIONAL_FIELDS);
        // The incoming arguments are copied, so the caller's bundle is not changed and every other
        // key still reaches the base loader.
        Bundle menuArgs = new Bundle(args);
        // With no companies item the id passed is 0; with several, only the first is used.
        menuArgs.putInt("itemId", menuItems.isEmpty() ? 0 : menuItems.get(0).getPk());
        return super.load(menuArgs);
    }
}
