package com.obverel.showtime.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One metadata field: its key, whether it is mandatory and its choices (none for free text).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerMetadataMappingItem {

    private String mKey;
    private boolean mMandatory;
    private String[] mValue;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public boolean isMandatory() {
        return mMandatory;
    }

    public void setMandatory(boolean mandatory) {
        mMandatory = mandatory;
    }

    public String[] getValue() {
        return mValue;
    }

    public void setValue(String[] value) {
        mValue = value;
    }
}
