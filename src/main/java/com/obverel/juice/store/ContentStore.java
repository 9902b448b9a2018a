package com.obverel.juice.store;

import com.obverel.juice.model.Application;
import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;

import java.util.List;

/**
 * Read access to the shipped content. Lists are ordered by ZORDERNUM; the descriptor says which
 * relations are loaded up front (so a background load leaves no query to the UI thread).
 */
public interface ContentStore {

    Application loadApplication();

    /** The item, or null. */
    Item loadItem(int pk, LoadItemDescriptor descriptor);

    List<Item> loadItems(int type, LoadItemDescriptor descriptor);

    /** Children of the item (ZITEM = parentPk). */
    List<Item> loadChildren(int parentPk, LoadItemDescriptor descriptor);

    List<Item> loadItemsByTag(String tag, LoadItemDescriptor descriptor);

    List<Poi> loadPois();
}
