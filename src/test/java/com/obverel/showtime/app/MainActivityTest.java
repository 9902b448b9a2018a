/*
 * Builds MainActivity with its real Application and waits for the tab bar. It then checks the
 * component graph, that the bar holds one entry per child of the content store's root item, and
 * that only the landing tab starts selected. It also checks that tapping the "more" entry swaps
 * the fragment in R.id.main_tab and that recreating the activity keeps that choice. tabScreen
 * asserts that at most one fragment sits in the tab container at a time.
 */
package com.obverel.showtime.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obverel.juice.model.Item;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.AppTestSupport;
import com.obverel.showtime.R;
import com.obverel.showtime.app.navigation.ModuleManagerImpl;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.MainMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The start path: the real Application builds the graph, MainActivity shows the tab bar and opens tabs; the chosen tab stays open when the activity is recreated. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTabBarFromContentAndOpensTabs() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // the content is prepared in the background before the tab bar opens
        AppTestSupport.until(() -> controller.get().findViewById(R.id.main_menu_items_container) != null);

        MainActivityComponent component = activity.getComponent();
        assertTrue(component.getModuleManager() instanceof ModuleManagerImpl);
        // One object serves as both module manager and module component finder.
        assertTrue(component.getModuleManager() == component.getModuleComponentFinder());
        // Two calls must return the identical instance, so the customer manager is held once
        // rather than built per call.
        assertTrue(component.getCustomerManager() == component.getCustomerManager());

        // get(0) takes the first root item; the bar's child count must equal the number of its
        // children, so each child becomes exactly one tab entry.
        Item root = component.getContentStore().loadItems(Constants.ITEM_TYPE_ROOT, LoadItemDescriptor.NO_ADDITIONAL_FIELDS).get(0);
        List<Item> tabs = component.getContentStore().loadChildren(root.getPk(), LoadItemDescriptor.NO_ADDITIONAL_FIELDS);
        ViewGroup bar = activity.findViewById(R.id.main_menu_items_container);
        assertEquals(tabs.size(), bar.getChildCount());

        Item landing = null;
        MainMenuItemView more = null;
        for (Item tab : tabs) {
            // The null guard keeps the first tab tagged LANDING if several carry the tag.
            if (landing == null && tab.hasTags(Constants.Tag.LANDING)) {
                landing = tab;
            }
        }
        for (int i = 0; i < bar.getChildCount(); i++) {
            MainMenuItemView item = (MainMenuItemView) bar.getChildAt(i);
            // Each entry's title tag holds its item's primary key, and an entry is selected only
            // when that key is the landing tab's.
            assertEquals(landing.getPk().equals(item.getTitleTag()), item.isSelected());
            // The icon tag holds the item type as an Integer; the ITEM_TYPE_MORE entry is kept for
            // the tap below.
            if ((Integer) item.getIconTag() == Constants.ITEM_TYPE_MORE) {
                more = item;
            }
        }
        Fragment landingScreen = tabScreen(activity);
        assertNotNull(landingScreen);

        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(more.isSelected());
        assertEquals("MoreMenuViewImpl", tabScreen(activity).getTag());
        // After the switch the landing screen's tag no longer resolves to a view, so the tab
        // fragment was replaced rather than stacked.
        assertNull(activity.getView(landingScreen.getTag()));

        // recreate() runs the destroy-and-create cycle with saved state; idling lets the restored
        // fragment transaction run before the tag is read.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MoreMenuViewImpl", tabScreen(activity).getTag());
    }

    private static Fragment tabScreen(MainActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_tab) {
                // Failing here means two fragments sat in the tab container at once.
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
