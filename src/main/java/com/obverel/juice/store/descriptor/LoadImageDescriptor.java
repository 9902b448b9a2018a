package com.obverel.juice.store.descriptor;

/**
 * Loads an item's images.
 */
public class LoadImageDescriptor {
    public static final LoadImageDescriptor ALL_FIELDS = new LoadImageDescriptor();
}
