/*
 * Loads a map's data off the main thread and hands the result to the callback on the main thread.
 * In the background it gathers places in a fixed order: first the place named by "poiId", then the
 * place of the item "itemId", then the places of that item's children. It wraps the item, or null,
 * and the places in a MapPresenterModel. Fetches run on AsyncTask's thread pool executor, so two
 * calls can run at the same time. Each call returns at once, and the callback is the only way the
 * result arrives.
 */
package com.obverel.showtime.module.map.interactor;

import android.os.AsyncTask;
import android.os.Bundle;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.module.map.presenter.model.MapPresenterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The places of an item: its own and its children's; or the single place "poiId".
 */
public class MapInteractorImpl implements MapInteractor {

    private final ContentStore mContentStore;

    public MapInteractorImpl(ContentStore contentStore) {
        mContentStore = contentStore;
    }

    @Override
    public void fetchMapData(final Bundle args, final MapInteractorCallback callback) {
        new AsyncTask<Void, Void, MapPresenterModel>() {
            @Override
            protected MapPresenterModel doInBackground(Void... params) {
                List<Poi> pois = new ArrayList<>();
                // With no "poiId" key the query is passed null. A place is added only when the
                // query returns one.
                Poi poi = Poi.PIVOT.queryForId(args.containsKey("poiId") ? args.getInt("poiId") : null);
                if (poi != null) {
                    pois.add(poi);
                }
                // The item is loaded only when "itemId" is present; otherwise item stays null and
                // only the "poiId" place, if any, is kept.
                Item item = args.containsKey("itemId")
                        ? mContentStore.loadItem(args.getInt("itemId"), LoadItemDescriptor.ALL_FIELDS) : null;
                if (item != null) {
                    List<Item> items = new ArrayList<>();
                    items.add(item);
                    // The item comes first and its children follow, so the item's own place comes
                    // before theirs. Example: an item without a place, with two children of which
                    // one has a place, adds one entry.
                    items.addAll(mContentStore.loadChildren(item.getPk(), LoadItemDescriptor.ALL_FIELDS));
                    for (Item placed : items) {
                        // Items without a place are skipped, so the list can be empty.
                        if (placed.getPoi() != null) {
                            pois.add(placed.getPoi());
                        }
                    }
                }
                return new MapPresenterModel(item, pois);
            }

            @Override
            protected void onPostExecute(MapPresenterModel model) {
                // Runs on the main thread, which is why the callback can touch views.
                callback.onFetchMapDataFinished(model);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
