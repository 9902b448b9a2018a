/*
 * Stores wish-listed favourite ids per type as a comma-joined string in "wishlist.prefs", under
 * the keys "item" and "rerun". toggle either adds an id at the front or removes it, writes the
 * list back and notifies observers with a WishListEntry; clear reports every removed id as false.
 * loadItems and loadReruns turn the ids back into rows, in stored order.
 */
package com.obverel.juice.service.wishlist;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Pivot;
import com.obverel.juice.model.Rerun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

/** Keeps the favourite ids of wish-listed items and reruns in preferences, newest first. */
public class WishListManagerImpl implements WishListManager {

    private SharedPreferences mPreferences;
    /**
     * java.util.Observable only notifies after setChanged, which is protected, so this subclass
     * sets it on every call.
     */
    private final Observable mObservable = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    public WishListManagerImpl(Context context) {
        mPreferences = context.getSharedPreferences("wishlist.prefs", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isSelected(Item item) {
        return item != null && ids(WishListEntryType.ITEM).contains(item.getFavouriteId());
    }

    @Override
    public boolean isSelected(Rerun rerun) {
        return rerun != null && ids(WishListEntryType.RERUN).contains(rerun.getFavouriteId());
    }

    @Override
    public boolean toggle(Item item) {
        return item != null && toggle(WishListEntryType.ITEM, item.getFavouriteId());
    }

    @Override
    public boolean toggle(Rerun rerun) {
        return rerun != null && toggle(WishListEntryType.RERUN, rerun.getFavouriteId());
    }

    private boolean toggle(String type, String favouriteId) {
        // An empty id is never stored, and the call reports it as unselected.
        if (TextUtils.isEmpty(favouriteId)) {
            return false;
        }
        List<String> ids = ids(type);
        // remove returns true when the id was present, which makes it unselected; otherwise the id
        // goes to the front. With "b,a" stored, toggling c gives "c,b,a" and true, and toggling b
        // next gives "c,a" and false.
        boolean selected = !ids.remove(favouriteId);
        if (selected) {
            ids.add(0, favouriteId);
        }
        mPreferences.edit().putString(type, TextUtils.join(",", ids)).apply();
        mObservable.notifyObservers(new WishListEntry(favouriteId, selected));
        return selected;
    }

    @Override
    public List<Item> loadItems() {
        return load(Item.PIVOT, ids(WishListEntryType.ITEM));
    }

    @Override
    public List<Rerun> loadReruns() {
        return load(Rerun.PIVOT, ids(WishListEntryType.RERUN));
    }

    /** The rows with these favourite ids, in their order. */
    private static <T> List<T> load(Pivot<T> pivot, List<String> favouriteIds) {
        List<T> models = new ArrayList<>();
        for (String id : favouriteIds) {
            // Matching rows are ordered by Z_PK and the first one is taken; an id with no row is
            // skipped.
            List<T> found = pivot.queryForEq("ZFAVOURITEID", id, "Z_PK");
            if (!found.isEmpty()) {
                models.add(found.get(0));
            }
        }
        return models;
    }

    @Override
    public void registerFavouriteObserver(WishListObserver observer) {
        mObservable.addObserver(observer);
    }

    @Override
    public void unregisterFavouriteObserver(WishListObserver observer) {
        mObservable.deleteObserver(observer);
    }

    @Override
    public void clear() {
        // The ids are read before clear() empties the whole preferences file, so that observers
        // can be told each one is now false.
        List<String> ids = ids(WishListEntryType.ITEM);
        ids.addAll(ids(WishListEntryType.RERUN));
        mPreferences.edit().clear().apply();
        for (String id : ids) {
            mObservable.notifyObservers(new WishListEntry(id, false));
        }
    }

    private List<String> ids(String type) {
        String value = mPreferences.getString(type, "");
        // The ids are copied into an ArrayList because Arrays.asList is fixed-size, and toggle
        // removes and inserts.
        return value.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(value.split(",")));
    }
}
