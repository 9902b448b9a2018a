/*
 * Expands a menu one level deeper when loading card items. Each child from the base class's
 * loadCardItems is kept as it is when the content store holds no children for it. Otherwise the
 * child is replaced by all of its children, loaded with all fields. Order is kept, so
 * grandchildren take their parent's place.
 */
package com.obverel.showtime.vipercomponent.list.tuttodanzacardlistinteractor;

import com.obverel.juice.model.Item;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.vipercomponent.list.cardlistinteractor.CardListInteractorImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * TuttoDanza menus group their shows: a child that has children stands for them.
 */
public class TuttoDanzaCardListInteractorImpl extends CardListInteractorImpl {

    public TuttoDanzaCardListInteractorImpl(ContentStore contentStore, ChatManager chatManager,
                                            WishListManager wishListManager, CustomerManager customerManager,
                                            ResourceManager resourceManager, MetaData metaData) {
        super(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);
    }

    @Override
    protected List<Item> loadCardItems(Item menuItem) {
        List<Item> items = new ArrayList<>();
        for (Item child : super.loadCardItems(menuItem)) {
            // This runs one content-store query per child, and only one extra level is expanded.
            // Example: children A (no children) and B (children B1, B2) yield A, B1, B2. Any
            // children of B1 are never looked up.
            List<Item> grandChildren = mContentStore.loadChildren(child.getPk(), LoadItemDescriptor.ALL_FIELDS);
            if (grandChildren.isEmpty()) {
                items.add(child);
            } else {
                items.addAll(grandChildren);
            }
        }
        return items;
    }
}
