/*
 * Loads the marker groups for the list map in the background and hands them back through a
 * callback. fetchListMapData runs load on AsyncTask's thread pool and delivers the result in
 * onPostExecute, so the callback runs on the main thread. load chooses one of three shapes from
 * the arguments, and MapViewModelFactoryImpl.addMarker fills each group's markers. Every path
 * returns a model with at least one group, because the pruning loop never removes the last one.
 */
package com.obverel.showtime.vipercomponent.listmap.listmapinteractor;

import android.os.AsyncTask;
import android.os.Bundle;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.module.map.view.model.MapViewModel;
import com.obverel.showtime.module.map.view.model.MapViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.listmap.listmappresenter.model.ListMapPresenterModel;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the list map: the place "poiId" (modal), every place (type 1020), or the menu item
 * ("itemId", else the first item of "itemType"): its placed children in one group and one more
 * group per child that has placed children.
 */
public class ListMapInteractor {

    /**
     * Receives each fetch's result on the main thread.
     */
    public interface Callback {
        void onFetchListMapDataFinished(ListMapPresenterModel model);
    }

    private final ContentStore mContentStore;

    public ListMapInteractor(ContentStore contentStore) {
        mContentStore = contentStore;
    }

    public void fetchListMapData(final Bundle args, final Callback callback) {
        // A new task is started per call, and the pool runs tasks in parallel. Two quick calls may
        // therefore deliver their callbacks in either order.
        new AsyncTask<Void, Void, ListMapPresenterModel>() {
            @Override
            protected ListMapPresenterModel doInBackground(Void... params) {
                return load(args);
            }

            @Override
            protected void onPostExecute(ListMapPresenterModel model) {
                callback.onFetchListMapDataFinished(model);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private ListMapPresenterModel load(Bundle args) {
        // A place id wins over every other argument. An id with no place yields a null title and
        // one empty group, never zero groups.
        if (args.containsKey("poiId")) {
            Poi poi = Poi.PIVOT.queryForId(args.getInt("poiId"));
            ListMapPresenterModel model = new ListMapPresenterModel(poi != null ? poi.getTranslatedTitle() : null);
            addPoiGroup(model, poi != null ? Collections.singletonList(poi) : Collections.<Poi>emptyList());
            return model;
        }
        // When itemType is absent, getInt returns 0.
        int type = args.getInt("itemType");
        // Both a missing itemId and an id with no item fall back to the first item of the type. If
        // that also fails, menuItem stays null.
        Item menuItem = args.containsKey("itemId")
                ? mContentStore.loadItem(args.getInt("itemId"), LoadItemDescriptor.NO_ADDITIONAL_FIELDS) : null;
        if (menuItem == null) {
            List<Item> menuItems = mContentStore.loadItems(type, LoadItemDescriptor.NO_ADDITIONAL_FIELDS);
            menuItem = menuItems.isEmpty() ? null : menuItems.get(0);
        }
        ListMapPresenterModel model = new ListMapPresenterModel(menuItem != null ? menuItem.getTranslatedTitle() : null);
        // The place-list type, or the lack of any menu item, shows every place in one group titled
        // like the map. That title is null when there is no menu item.
        if (type == Constants.ITEM_TYPE_POI_LIST_MAP || menuItem == null) {
            addPoiGroup(model, mContentStore.loadPois());
            return model;
        }
        List<Item> children = mContentStore.loadChildren(menuItem.getPk(), LoadItemDescriptor.ALL_FIELDS);
        // The first group takes the map title and holds the menu's own children that have a place.
        model.getGroups().add(createGroup(model.getTitle(), children));
        // Each child adds a group of its own placed children, so a menu with 3 children starts
        // with 4 groups, some possibly empty.
        for (Item child : children) {
            model.getGroups().add(createGroup(child.getTranslatedTitle(),
                    mContentStore.loadChildren(child.getPk(), LoadItemDescriptor.ALL_FIELDS)));
        }
        // Removes empty groups in order while more than one remains. Example: [empty, A, empty]
        // becomes [A], and [empty, empty] keeps only the second. When every group is empty, the
        // last one survives.
        for (Iterator<MapViewModel> groups = model.getGroups().iterator(); groups.hasNext() && model.getGroups().size() > 1; ) {
            if (groups.next().getMarkers().isEmpty()) {
                groups.remove();
            }
        }
        return model;
    }

    private static void addPoiGroup(ListMapPresenterModel model, List<Poi> pois) {
        // The group is named with the map title, so in both single-group paths the choice title
        // equals the map title.
        MapViewModel group = new MapViewModel(model.getTitle());
        for (Poi poi : pois) {
            // A place marker shows the place's own title and subtitle.
            MapViewModelFactoryImpl.addMarker(group, poi, poi.getTranslatedTitle(), poi.getTranslatedSubtitle());
        }
        model.getGroups().add(group);
    }

    private static MapViewModel createGroup(String name, List<Item> items) {
        MapViewModel group = new MapViewModel(name);
        for (Item item : items) {
            // Items without a place are skipped. The marker title is the item's title and its
            // subtitle is the place's title.
            if (item.getPoi() != null) {
                MapViewModelFactoryImpl.addMarker(group, item.getPoi(), item.getTranslatedTitle(), item.getPoi().getTranslatedTitle());
            }
        }
        return group;
    }
}
