package com.obverel.showtime.common.util;

import com.obverel.juice.model.Item;

/**
 * Model ids ("Item-12", "Rerun-3", "Poi-5") and the section an item belongs to.
 */
public final class Items {

    private static final char SEPARATOR = '-';

    private Items() { }

    public static String createModelId(Class<?> modelClass, Integer pk) {
        return modelClass.getSimpleName() + SEPARATOR + pk;
    }

    /** The model's simple class name, or null. */
    public static String getModelClass(String modelId) {
        int index = modelId != null ? modelId.lastIndexOf(SEPARATOR) : -1;
        return index > 0 ? modelId.substring(0, index) : null;
    }

    /** The model's pk, or null. */
    public static Integer getId(String modelId) {
        int index = modelId != null ? modelId.lastIndexOf(SEPARATOR) : -1;
        try {
            return index > 0 ? Integer.valueOf(modelId.substring(index + 1)) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The section holding the item: its ancestor just below the root (type 1010), or the top. */
    public static Item getAncestorItem(Item item) {
        Item current = item;
        while (current != null) {
            Item parent = current.getParent() != null
                    ? Item.PIVOT.queryForId(current.getParent().getPk()) : null;
            if (parent == null || parent.getType() == Constants.ITEM_TYPE_ROOT) {
                return current;
            }
            current = parent;
        }
        return null;
    }

    public static int getAncestorType(Item item) {
        return getAncestorItem(item).getType();
    }
}
