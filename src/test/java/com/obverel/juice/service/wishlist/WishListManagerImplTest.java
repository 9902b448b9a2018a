/*
 * Checks the wish list manager against the content database, whose item rows 100, 101 and 102 and
 * rerun row 1 the tests expect to exist. Toggling adds or removes an entry, and the selection
 * queries and the two loads must follow those toggles. A registered observer records one key=value
 * entry for each change, in order. mEntries is shared within a test, so each assertion on it
 * depends on every toggle or clear called before it.
 */
package com.obverel.juice.service.wishlist;

import com.obverel.juice.db.ContentDatabase;
import com.obverel.juice.model.Item;
import com.obverel.juice.model.Rerun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Toggle, selection, loading and the observers' entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WishListManagerImplTest {

    private WishListManagerImpl mManager;
    private final List<String> mEntries = new ArrayList<>();
    /**
     * Each notification is recorded as key=value, e.g. item-100=true, so the order and content of
     * all notifications can be compared as one string.
     */
    private final WishListManager.WishListObserver mObserver = new WishListManager.WishListObserver() {
        @Override
        public void update(Observable o, Object arg) {
            WishListManager.WishListEntry entry = (WishListManager.WishListEntry) arg;
            mEntries.add(entry.getKey() + "=" + entry.getValue());
        }
    };

    @Before
    public void setUp() {
        // The database is initialised before the manager is built and before any PIVOT query in
        // the tests.
        ContentDatabase.init(RuntimeEnvironment.getApplication());
        mManager = new WishListManagerImpl(RuntimeEnvironment.getApplication());
        mManager.registerFavouriteObserver(mObserver);
    }

    @Test
    public void toggleSelectsAndNotifies() {
        Item hamlet = Item.PIVOT.queryForId(100);
        Item swanLake = Item.PIVOT.queryForId(101);
        Rerun rerun = Rerun.PIVOT.queryForId(1);

        assertTrue(mManager.toggle(hamlet));
        assertTrue(mManager.toggle(swanLake));
        assertTrue(mManager.toggle(rerun));
        assertTrue(mManager.isSelected(hamlet));
        assertTrue(mManager.isSelected(rerun));
        assertFalse(mManager.isSelected(Item.PIVOT.queryForId(102)));
        // Item 100 was toggled before 101, yet 101 comes first, so this fixes the order in which
        // loadItems returns the selected items.
        assertEquals(101, (int) mManager.loadItems().get(0).getPk());
        assertEquals(2, mManager.loadItems().size());
        assertEquals(1, (int) mManager.loadReruns().get(0).getPk());

        // A second toggle of a selected item deselects it and returns false, and the loaded list
        // drops from 2 items to 1.
        assertFalse(mManager.toggle(hamlet));
        assertFalse(mManager.isSelected(hamlet));
        assertEquals(1, mManager.loadItems().size());
        // A null item returns false and sends no notification: the string below holds only the
        // four real changes.
        assertFalse(mManager.toggle((Item) null));
        assertEquals("[item-100=true, item-101=true, rerun-1=true, item-100=false]", mEntries.toString());

        mManager.unregisterFavouriteObserver(mObserver);
        // After unregistering, this toggle still runs but adds no entry, so the count stays at 4.
        mManager.toggle(hamlet);
        assertEquals(4, mEntries.size());
    }

    @Test
    public void clearEmptiesAndNotifiesEachEntry() {
        mManager.toggle(Item.PIVOT.queryForId(100));
        mManager.toggle(Rerun.PIVOT.queryForId(1));
        // Drops the entries from the setup toggles so only the notifications from clear are
        // checked.
        mEntries.clear();

        mManager.clear();
        assertTrue(mManager.loadItems().isEmpty());
        assertTrue(mManager.loadReruns().isEmpty());
        // clear notifies every removed entry with false, here the item before the rerun.
        assertEquals("[item-100=false, rerun-1=false]", mEntries.toString());
    }
}
