/*
 * Builds the recents card list from the history manager's entries, keeping the order in which
 * loadHistory returns them. Each entry is matched by its runtime type. Items and places become
 * cards directly, while a rerun's item is refreshed and then combined with the rerun into one
 * card. Entries of any other type are skipped without notice. The title comes from loadTitle for
 * the recents item type.
 */
package com.obverel.showtime.vipercomponent.list.recentlistinteractor;

import android.os.Bundle;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;
import com.obverel.juice.model.Rerun;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.history.HistoryManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.vipercomponent.list.cardlistinteractor.CardListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;

/**
 * The recently viewed shows, performances and places, most recent first.
 */
public class RecentListInteractorImpl extends CardListInteractorImpl {

    private final HistoryManager mHistoryManager;

    public RecentListInteractorImpl(ContentStore contentStore, ChatManager chatManager,
                                    WishListManager wishListManager, HistoryManager historyManager,
                                    CustomerManager customerManager, ResourceManager resourceManager,
                                    MetaData metaData) {
        super(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);
        mHistoryManager = historyManager;
    }

    @Override
    protected CardListPresenterModel load(Bundle args) {
        CardListPresenterModel model = new CardListPresenterModel(loadTitle(Constants.ITEM_TYPE_RECENTS));
        // Card order is exactly loadHistory's order; nothing is sorted here.
        for (Object entry : mHistoryManager.loadHistory()) {
            if (entry instanceof Item) {
                // The flag true matches what the wish-list loader passes for items and reruns,
                // while places use the overload that has no such flag.
                model.getCards().add(card((Item) entry, true));
            } else if (entry instanceof Rerun) {
                Item item = ((Rerun) entry).getItem();
                // The rerun's item is refreshed before card reads it, the same step the wish-list
                // loader takes for reruns.
                item.refresh();
                model.getCards().add(card((Rerun) entry, item, true));
            } else if (entry instanceof Poi) {
                // Places go through the one-argument card overload.
                model.getCards().add(card((Poi) entry));
            }
        }
        return model;
    }
}
