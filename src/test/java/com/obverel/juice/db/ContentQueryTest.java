/*
 * Robolectric tests for the content store over the database filled from shipped data. They check
 * the first load of that data and that running init again adds no rows. They also cover
 * query-by-example and query-builder lookups on item, media, place, rerun and region rows, and the
 * helpers in Items and Dates. Every test reads fixed fixture rows by id, type, tag or URL, so
 * changing the shipped content changes the expected values.
 */
package com.obverel.juice.db;

import com.j256.ormlite.stmt.QueryBuilder;
import com.obverel.juice.model.Item;
import com.obverel.juice.model.LocationRegion;
import com.obverel.juice.model.Media;
import com.obverel.juice.model.Poi;
import com.obverel.juice.model.Rerun;
import com.obverel.juice.store.ContentStoreImpl;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.common.util.Dates;
import com.obverel.showtime.common.util.Items;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Shipped content, query by example and by column, model ids and dates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentQueryTest {

    private ContentStoreImpl mStore;

    @Before
    public void setUp() {
        mStore = new ContentStoreImpl(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartLoadsShippedContentOnce() {
        assertEquals("sampleshop", mStore.loadApplication().getCode());
        // The first item of type 1010 serves as the menu root, and its children are the tabs,
        // loaded with all fields so that their tags can be read.
        List<Item> tabs = mStore.loadChildren(mStore.loadItems(1010, LoadItemDescriptor.NO_ADDITIONAL_FIELDS)
                .get(0).getPk(), LoadItemDescriptor.ALL_FIELDS);
        List<Integer> types = new ArrayList<>();
        int landing = 0;
        for (Item tab : tabs) {
            types.add(tab.getType());
            landing += tab.hasTags("$landing") ? 1 : 0;
        }
        for (int type : new int[]{1011, 1012, 1013, 1014, 1015, 1016, 1017, 1018, 1019, 1020, 1301, 1302}) {
            assertTrue("menu type " + type, types.contains(type));
        }
        assertEquals(1, landing);
        int count = Item.PIVOT.queryForAll().size();
        // Running init again must leave the item count unchanged, which shows the shipped content
        // is inserted only once.
        ContentDatabase.init(RuntimeEnvironment.getApplication());
        assertEquals(count, Item.PIVOT.queryForAll().size());
        assertEquals(1, mStore.loadItems(1103, LoadItemDescriptor.NO_ADDITIONAL_FIELDS).size());
        List<Item> sponsors = mStore.loadItemsByTag("$sponsored", LoadItemDescriptor.ALL_FIELDS);
        assertEquals(1, sponsors.size());
        assertEquals("1", sponsors.get(0).getMedia().get(0).getTargetType());
        // A shortened tag finds nothing, so tag lookup matches whole tags, not prefixes.
        assertTrue(mStore.loadItemsByTag("$land", LoadItemDescriptor.NO_ADDITIONAL_FIELDS).isEmpty());
    }

    @Test
    public void queryByExampleMatchesOnlySetFields() {
        Media example = new Media();
        example.setTargetType("1");
        example.setUrl("http://127.0.0.1:8765/pages/hamlet.html");
        // Both set fields, target type and URL, must match; fields left unset in the example are
        // ignored.
        Media media = example.queryFirstByExample();
        Item item = media.getItem();
        // The item reached through the media has only its key until refresh loads the rest, so its
        // title is null before and set after.
        assertNull(item.getTranslatedTitle());
        item.refresh();
        assertEquals("Hamlet", item.getTranslatedTitle());
        assertEquals("Teatro Grande", item.getPoi().getTranslatedTitle());

        example.setTargetType("2");
        // Changing one set field to a value no row has gives null, not an exception.
        assertNull(example.queryFirstByExample());

        Item byPoi = new Item();
        byPoi.setPoi(Poi.PIVOT.queryForId(2));
        List<Item> atStudio = byPoi.queryByExample();
        // More than one item shares place 2, and each result must point to it.
        assertTrue(atStudio.size() > 1);
        for (Item each : atStudio) {
            assertEquals(Integer.valueOf(2), each.getPoi().getPk());
        }

        Rerun rerun = new Rerun();
        rerun.setFavouriteId("rerun-4");
        // %tF formats as year-month-day, so only the calendar date is compared.
        assertEquals("2031-06-01", String.format("%tF", rerun.queryFirstByExample().getDate()));

        LocationRegion beacon = new LocationRegion();
        beacon.setBeaconUuid("f7826da6-4fa2-4e98-8024-bc5b71e0893e");
        assertEquals(1, beacon.queryFirstByExample().getType());
        assertNull(Item.PIVOT.queryForId(null));
    }

    @Test
    public void specialContentQueryOfCardDetail() throws Exception {
        Poi poi = Poi.PIVOT.queryForId(1);
        QueryBuilder<Item, Integer> containerQuery = Item.PIVOT.getQueryBuilder();
        // Columns are named as in the database (ZTYPE, ZPOI, ZORDERNUM); the container is the one
        // of type 100 at place 1 with the lowest order number.
        containerQuery.orderBy("ZORDERNUM", true).where().eq("ZTYPE", 100).and().eq("ZPOI", poi.getPk());
        Item container = containerQuery.queryForFirst();
        assertNotNull(container);

        QueryBuilder<Item, Integer> childQuery = Item.PIVOT.getQueryBuilder();
        // Only the container's children of types 101 to 104 are kept, sorted by order number, and
        // the expected list checks that order too.
        childQuery.orderBy("ZORDERNUM", true).where().eq("ZITEM", container.getPk())
                .and().in("ZTYPE", 101, 102, 103, 104);
        List<Integer> types = new ArrayList<>();
        for (Item child : childQuery.query()) {
            types.add(child.getType());
        }
        assertEquals("[101, 102, 103, 104]", types.toString());

        containerQuery = Item.PIVOT.getQueryBuilder();
        containerQuery.where().eq("ZTYPE", 100).and().eq("ZPOI", 2);
        assertNull(containerQuery.queryForFirst());

        boolean regionOfPlace = false;
        for (LocationRegion region : LocationRegion.PIVOT.queryForAll()) {
            // Regions without a place are skipped; at least one region must belong to place 1.
            regionOfPlace |= region.getPoi() != null && poi.getPk().equals(region.getPoi().getPk());
        }
        assertTrue(regionOfPlace);
    }

    @Test
    public void modelIdsAncestorsAndDates() {
        String id = Items.createModelId(Rerun.class, 17);
        assertEquals("Rerun", Items.getModelClass(id));
        assertEquals(Integer.valueOf(17), Items.getId(id));
        // Malformed ids give null rather than throwing: a non-numeric id part gives no id, and a
        // string with no class part gives no class.
        assertNull(Items.getId("Item-x"));
        assertNull(Items.getModelClass("17"));

        Item hamlet = Item.PIVOT.queryForId(100);
        // Ancestors are found by walking up from the item; item 161's ancestor is item 17 and its
        // ancestor type is 1018.
        assertEquals(1012, Items.getAncestorType(hamlet));
        assertEquals(Integer.valueOf(17), Items.getAncestorItem(Item.PIVOT.queryForId(161)).getPk());
        assertEquals(1018, Items.getAncestorType(Item.PIVOT.queryForId(161)));

        List<Date> dates = Dates.getDatesSorted(hamlet);
        assertEquals(3, dates.size());
        // This depends on the clock: among its three dates the fixture needs one before now and
        // one after now.
        assertTrue(dates.get(0).before(new Date()) && dates.get(2).after(new Date()));
        assertTrue(dates.get(0).before(dates.get(1)) && dates.get(1).before(dates.get(2)));

        Date ticketDate = null;
        for (Media media : hamlet.getMedia()) {
            // The last media with target type 3 and a non-empty extra sets ticketDate, and its
            // first parsed date must be one of the item's dates.
            if ("3".equals(media.getTargetType()) && media.getExtra() != null && !media.getExtra().isEmpty()) {
                ticketDate = Dates.parseExtraDates(media.getExtra()).get(0);
            }
        }
        assertTrue(dates.contains(ticketDate));
        // Three comma-separated pieces give two dates, so a piece that is not a date is skipped
        // instead of failing the call.
        assertEquals(2, Dates.parseExtraDates("2031-05-10 20:30, x ,2031-05-12 20:30").size());
    }
}
