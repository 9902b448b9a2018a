/*
 * Loads a card list off the main thread. fetchContent runs load on AsyncTask's thread pool and
 * hands the result to the callback in onPostExecute. load reads one menu item, gets its card items
 * through loadCardItems, and turns each one into CardPresenterModels using the card builders. All
 * builders share the Items.createModelId id scheme, and subclasses reuse them while replacing load
 * or loadCardItems.
 */
package com.obverel.showtime.vipercomponent.list.cardlistinteractor;

import android.os.AsyncTask;
import android.os.Bundle;

import com.obverel.juice.model.Image;
import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;
import com.obverel.juice.model.Rerun;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.util.Dates;
import com.obverel.showtime.common.util.Items;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.vipercomponent.list.CardList;
import com.obverel.showtime.vipercomponent.list.CardListInteractor;
import com.obverel.showtime.vipercomponent.list.CardListInteractorCallback;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardPresenterModel;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Cards of the menu item given as "itemId": its children, or for a calendar list their
 * performances from today on. The other list interactors refine load().
 */
public class CardListInteractorImpl implements CardListInteractor {

    protected final ContentStore mContentStore;
    protected final WishListManager mWishListManager;
    protected final CustomerManager mCustomerManager;
    protected final ResourceManager mResourceManager;

    public CardListInteractorImpl(ContentStore contentStore,
                                  ChatManager chatManager,
                                  WishListManager wishListManager,
                                  CustomerManager customerManager,
                                  ResourceManager resourceManager,
                                  MetaData metaData) {
        mContentStore = contentStore;
        mWishListManager = wishListManager;
        mCustomerManager = customerManager;
        mResourceManager = resourceManager;
    }

    @Override
    public void fetchContent(final Bundle args, final CardListInteractorCallback callback) {
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing on
        // the default serial executor. load runs on a background thread and must not touch views.
        new AsyncTask<Void, Void, CardListPresenterModel>() {
            @Override
            protected CardListPresenterModel doInBackground(Void... params) {
                return load(args);
            }

            @Override
            protected void onPostExecute(CardListPresenterModel model) {
                callback.onFetchContentFinished(model);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected CardListPresenterModel load(Bundle args) {
        // A missing "itemId" reads as 0 from Bundle.getInt. If no item is found, the model has a
        // null title and no cards.
        Item menuItem = mContentStore.loadItem(args.getInt("itemId"), LoadItemDescriptor.NO_ADDITIONAL_FIELDS);
        if (menuItem == null) {
            return new CardListPresenterModel(null);
        }
        CardListPresenterModel model = new CardListPresenterModel(menuItem.getTranslatedTitle());
        // The panel-detail flag is set only when the menu item itself is a calendar panel.
        model.setPanelDetail(menuItem.getType() == Constants.ITEM_TYPE_CALENDAR_PANEL);
        // The NO_IMAGE_LIST tag on the menu item drops images from every card in the list.
        boolean withImages = !menuItem.hasTags(Constants.Tag.NO_IMAGE_LIST);
        // Calendar mode needs "cardListType" to be exactly CardList.Type.CALENDAR; any other
        // value, or none, lists the items themselves.
        boolean calendar = args.getSerializable("cardListType") == CardList.Type.CALENDAR;
        // Cutoff for performances: today with hour and minute set to 0, while seconds and
        // milliseconds keep the current values. For example, at 21:30:15 the cutoff is 00:00:15
        // today, so a rerun at 20:00 today is kept.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        for (Item item : loadCardItems(menuItem)) {
            if (!calendar) {
                model.getCards().add(card(item, withImages));
                continue;
            }
            for (Rerun rerun : item.getReruns()) {
                // A rerun exactly at the cutoff is kept. Each kept rerun becomes its own card, so
                // one item can appear several times or not at all.
                if (!rerun.getDate().before(today.getTime())) {
                    model.getCards().add(card(rerun, item, withImages));
                }
            }
        }
        return model;
    }

    protected List<Item> loadCardItems(Item menuItem) {
        // Children are loaded with ALL_FIELDS, unlike the menu item, because the card builders
        // read their images, POI, dates and reruns.
        return mContentStore.loadChildren(menuItem.getPk(), LoadItemDescriptor.ALL_FIELDS);
    }

    /** Title of the first item of a menu type, or null. */
    protected String loadTitle(int type) {
        // Only the first item in the store's returned order counts; an empty result gives null.
        List<Item> items = mContentStore.loadItems(type, LoadItemDescriptor.NO_ADDITIONAL_FIELDS);
        return items.isEmpty() ? null : items.get(0).getTranslatedTitle();
    }

    /**
     * Item cards carry all the item's dates, sorted by Dates.getDatesSorted. The place is the POI
     * title, or null when there is no POI.
     */
    protected CardPresenterModel card(Item item, boolean withImage) {
        return new CardPresenterModel(Items.createModelId(Item.class, item.getPk()), item.getTranslatedTitle(),
                item.getTranslatedSubtitle(), withImage ? imageUrl(item.getImages()) : null, place(item.getPoi()),
                Dates.getDatesSorted(item));
    }

    /** A performance card; item is the rerun's (loaded) item. */
    protected CardPresenterModel card(Rerun rerun, Item item, boolean withImage) {
        // The id is built from the rerun's key, so performance cards of one item stay distinct
        // while sharing its title, images and place. Each card carries only its own date.
        return new CardPresenterModel(Items.createModelId(Rerun.class, rerun.getPk()), item.getTranslatedTitle(),
                item.getTranslatedSubtitle(), withImage ? imageUrl(item.getImages()) : null, place(item.getPoi()),
                Collections.singletonList(rerun.getDate()));
    }

    /**
     * POI cards always request an image and have no place and no dates, so the calendar factories
     * treat them as undated.
     */
    protected CardPresenterModel card(Poi poi) {
        return new CardPresenterModel(Items.createModelId(Poi.class, poi.getPk()), poi.getTranslatedTitle(),
                poi.getTranslatedSubtitle(), imageUrl(poi.getImages()), null, Collections.<Date>emptyList());
    }

    private static String imageUrl(List<Image> images) {
        // Expects a non-null list and returns the first image's thumbnail URL, or null when the
        // list is empty.
        return images.isEmpty() ? null : images.get(0).getThumbImageUrl();
    }

    private static String place(Poi poi) {
        return poi != null ? poi.getTranslatedTitle() : null;
    }
}
