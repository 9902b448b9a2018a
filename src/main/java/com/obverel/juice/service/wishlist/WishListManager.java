package com.obverel.juice.service.wishlist;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Rerun;

import java.util.List;
import java.util.Observer;

public interface WishListManager {

    /** Notified with a WishListEntry on every change. */
    interface WishListObserver extends Observer {
    }

    /** The "favouriteType" values. */
    interface WishListEntryType {
        String ITEM = "item";
        String RERUN = "rerun";
    }

    /** key = favouriteId, value = selected. */
    class WishListEntry {
        private final String mKey;
        private final boolean mValue;

        public WishListEntry(String key, boolean value) {
            mKey = key;
            mValue = value;
        }

        public String getKey() {
            return mKey;
        }

        public boolean getValue() {
            return mValue;
        }
    }

    boolean isSelected(Item item);

    boolean isSelected(Rerun rerun);

    /** Adds or removes; returns the new selected state. A null model gives false. */
    boolean toggle(Item item);

    boolean toggle(Rerun rerun);

    /** Wish-listed items, most recently added first. */
    List<Item> loadItems();

    List<Rerun> loadReruns();

    void registerFavouriteObserver(WishListObserver observer);

    void unregisterFavouriteObserver(WishListObserver observer);

    void clear();
}
