/*
 * Jackson target for the metadata mapping setting. Items bind through getItems and setItems,
 * unknown properties are skipped, and a missing items list reads as an empty array.
 */
package com.obverel.showtime.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The customer metadata fields a survey asks for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerMetadataMapping {

    private CustomerMetadataMappingItem[] mItems = new CustomerMetadataMappingItem[0];

    public CustomerMetadataMappingItem[] getItems() {
        return mItems;
    }

    public void setItems(CustomerMetadataMappingItem[] items) {
        mItems = items;
    }
}
