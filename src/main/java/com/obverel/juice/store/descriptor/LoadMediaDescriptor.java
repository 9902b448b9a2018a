package com.obverel.juice.store.descriptor;

/**
 * Loads an item's media.
 */
public class LoadMediaDescriptor {
    public static final LoadMediaDescriptor ALL_FIELDS = new LoadMediaDescriptor();
}
