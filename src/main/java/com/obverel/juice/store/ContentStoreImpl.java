/*
 * Reads the content database through each model's PIVOT. For items, it also touches the relations
 * the descriptor asks for, so they are loaded before the result is returned. Lists come back
 * ordered by ZORDERNUM ascending, and single lookups give null when no row exists.
 */
package com.obverel.juice.store;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.obverel.juice.db.ContentDatabase;
import com.obverel.juice.model.Application;
import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ContentStoreImpl implements ContentStore {

    public ContentStoreImpl(Context context) {
        // ContentDatabase.init runs in the constructor, so it comes before every query.
        ContentDatabase.init(context);
    }

    @Override
    public Application loadApplication() {
        // Returns the first Application row, or null when the table is empty.
        List<Application> applications = Application.PIVOT.queryForAll();
        return applications.isEmpty() ? null : applications.get(0);
    }

    @Override
    public Item loadItem(int pk, LoadItemDescriptor descriptor) {
        // Relations are loaded only for an item that was found.
        Item item = Item.PIVOT.queryForId(pk);
        if (item != null) {
            load(item, descriptor);
        }
        return item;
    }

    @Override
    public List<Item> loadItems(int type, LoadItemDescriptor descriptor) {
        return load(Item.PIVOT.queryForEq("ZTYPE", type, "ZORDERNUM"), descriptor);
    }

    @Override
    public List<Item> loadChildren(int parentPk, LoadItemDescriptor descriptor) {
        return load(Item.PIVOT.queryForEq("ZITEM", parentPk, "ZORDERNUM"), descriptor);
    }

    @Override
    public List<Item> loadItemsByTag(String tag, LoadItemDescriptor descriptor) {
        QueryBuilder<Item, Integer> builder = Item.PIVOT.getQueryBuilder();
        List<Item> tagged = new ArrayList<>();
        try {
            // LIKE with a bound SelectArg keeps the rows whose ZTAGS contains the tag anywhere;
            // item.hasTags then decides each row.
            builder.orderBy("ZORDERNUM", true).where().like("ZTAGS", new SelectArg("%" + tag + "%"));
            for (Item item : builder.query()) {
                if (item.hasTags(tag)) {
                    tagged.add(item);
                }
            }
        } catch (SQLException e) {
            // A SQLException is rethrown as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
        return load(tagged, descriptor);
    }

    @Override
    public List<Poi> loadPois() {
        return Poi.PIVOT.queryForAll();
    }

    private static List<Item> load(List<Item> items, LoadItemDescriptor descriptor) {
        for (Item item : items) {
            load(item, descriptor);
        }
        return items;
    }

    private static void load(Item item, LoadItemDescriptor descriptor) {
        // The getters are called only for their side effect of loading, and their results are
        // dropped. The descriptor must not be null.
        if (descriptor.canLoadPoi() && item.getPoi() != null) {
            item.getPoi().getImages();
        }
        if (descriptor.canLoadImages()) {
            item.getImages();
        }
        if (descriptor.canLoadMedia()) {
            item.getMedia();
        }
    }
}
