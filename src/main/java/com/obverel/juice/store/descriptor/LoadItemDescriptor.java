/*
 * Describes which related data to load with an item: translations through the inherited flag, plus
 * a POI, images and media, each with its own sub-descriptor. A part is requested exactly when its
 * sub-descriptor is non-null, and the canLoad methods test for that. Instances come only from the
 * nested Builder, which changes a single descriptor and returns that same object from build. The
 * static block builds two ready-made instances once.
 */
package com.obverel.juice.store.descriptor;

public class LoadItemDescriptor extends LoadTranslationDescriptor {
    /**
     * Has all three sub-descriptors null and leaves the translation flag untouched by this class.
     */
    public static LoadItemDescriptor NO_ADDITIONAL_FIELDS;
    public static LoadItemDescriptor ALL_FIELDS;

    static {
        NO_ADDITIONAL_FIELDS = new LoadItemDescriptor();
        // Requests everything: translations plus the full POI, image and media sub-descriptors.
        ALL_FIELDS = new LoadItemDescriptor.Builder()
                .withTranslation()
                .withPoi(LoadPoiDescriptor.ALL_FIELDS)
                .withImages(LoadImageDescriptor.ALL_FIELDS)
                .withMedia(LoadMediaDescriptor.ALL_FIELDS)
                .build();
    }

    private LoadPoiDescriptor loadPoiDescriptor;
    private LoadImageDescriptor loadImageDescriptor;
    private LoadMediaDescriptor loadMediaDescriptor;


    /**
     * Private, so only Builder and the static block can create instances.
     */
    private LoadItemDescriptor() { }

    public boolean canLoadPoi() {
        return loadPoiDescriptor != null;
    }

    public LoadPoiDescriptor getLoadPoiDescriptor() {
        return loadPoiDescriptor;
    }

    private void setLoadPoiDescriptor(LoadPoiDescriptor loadPoiDescriptor) {
        this.loadPoiDescriptor = loadPoiDescriptor;
    }

    public boolean canLoadImages() {
        return loadImageDescriptor != null;
    }

    public LoadImageDescriptor getLoadImageDescriptor() {
        return loadImageDescriptor;
    }

    private void setLoadImageDescriptor(LoadImageDescriptor loadImageDescriptor) {
        this.loadImageDescriptor = loadImageDescriptor;
    }

    public boolean canLoadMedia() {
        return loadMediaDescriptor != null;
    }

    public LoadMediaDescriptor getLoadMediaDescriptor() {
        return loadMediaDescriptor;
    }

    private void setLoadMediaDescriptor(LoadMediaDescriptor loadMediaDescriptor) {
        this.loadMediaDescriptor = loadMediaDescriptor;
    }

    public static class Builder {

        private LoadItemDescriptor descriptor;


        public Builder() {
            descriptor = new LoadItemDescriptor();
        }

        public Builder withTranslation() {
            descriptor.setLoadTranslations(true);
            return this;
        }

        /**
         * Passing null marks the POI as not requested, because canLoadPoi tests for null.
         */
        public Builder withPoi(LoadPoiDescriptor loadPoiDescriptor) {
            descriptor.setLoadPoiDescriptor(loadPoiDescriptor);
            return this;
        }

        public Builder withImages(LoadImageDescriptor loadImageDescriptor) {
            descriptor.setLoadImageDescriptor(loadImageDescriptor);
            return this;
        }

        public Builder withMedia(LoadMediaDescriptor loadMediaDescriptor) {
            descriptor.setLoadMediaDescriptor(loadMediaDescriptor);
            return this;
        }

        /**
         * Returns the builder's single instance, not a copy, so later with… calls on the same
         * builder also change a descriptor that was already returned.
         */
        public LoadItemDescriptor build() {
            return descriptor;
        }
    }
}
