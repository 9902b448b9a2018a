/*
 * Builds the in-theatre list from the regions the location manager reports right now. For each
 * region linked to a place, it queries items by that place's key, ordered by the order number
 * column, and keeps those of show type as cards. A new model is built on every load, and nothing
 * is grouped or deduplicated here, so a show whose place lies in two current regions gets two
 * cards.
 */
package com.obverel.showtime.vipercomponent.list.intheatrelistinteractor;

import android.os.Bundle;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.LocationRegion;
import com.obverel.juice.model.Poi;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.location.LocationManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.LocationStore;
import com.obverel.showtime.R;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.vipercomponent.list.cardlistinteractor.CardListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;

/**
 * The shows of the places whose regions the device is in now.
 */
public class InTheatreListInteractorImpl extends CardListInteractorImpl {

    /**
     * Source of the current regions; read on every load, so the list follows where the device is
     * at load time.
     */
    private final LocationManager mLocationManager;

    public InTheatreListInteractorImpl(ContentStore contentStore, LocationStore locationStore,
                                       ChatManager chatManager, WishListManager wishListManager,
                                       CustomerManager customerManager, LocationManager locationManager,
                                       ResourceManager resourceManager, MetaData metaData) {
        super(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);
        mLocationManager = locationManager;
    }

    @Override
    protected CardListPresenterModel load(Bundle args) {
        // The title comes from resources; the args bundle is not read by this loader.
        CardListPresenterModel model = new CardListPresenterModel(mResourceManager.getString(R.string.inTheatreList_title));
        for (LocationRegion region : mLocationManager.getCurrentRegions()) {
            Poi poi = region.getPoi();
            // Regions without a place add nothing.
            if (poi == null) {
                continue;
            }
            // Items are queried through Item.PIVOT, not through mContentStore, filtered by the
            // place key and ordered by order number.
            for (Item item : Item.PIVOT.queryForEq(Constants.ITEM_COLUMN_POI, poi.getPk(), Constants.ITEM_COLUMN_ORDERNUM)) {
                if (item.getType() == Constants.ITEM_TYPE_SHOW) {
                    model.getCards().add(card(item, true));
                }
            }
        }
        // With no current regions the model has no cards, which the base factory turns into its
        // empty text.
        return model;
    }
}
