package com.obverel.juice.store.descriptor;

/**
 * Loads a place with its images.
 */
public class LoadPoiDescriptor extends LoadTranslationDescriptor {
    public static final LoadPoiDescriptor ALL_FIELDS = new LoadPoiDescriptor();
}
