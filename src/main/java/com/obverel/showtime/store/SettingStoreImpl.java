/*
 * Parses settings.json once into a Jackson tree; a missing or unreadable asset makes the
 * constructor throw IllegalStateException, so every instance has settings. Every getter ends in
 * getValue(String, Class), which converts the named node on each call.
 */
package com.obverel.showtime.store;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obverel.showtime.store.model.CustomerMetadataMapping;
import com.obverel.showtime.store.model.CustomerSignUpFields;

import java.io.IOException;
import java.io.InputStream;

/**
 * Settings shipped in assets/settings.json, keyed by full name ("com.obverel.juice.x").
 * A missing Boolean setting reads FALSE; other missing settings read null.
 */
public class SettingStoreImpl implements SettingStore {

    public static final String SETTINGS_ASSET = "settings.json";

    private final ObjectMapper mMapper = new ObjectMapper();
    private final JsonNode mSettings;

    public SettingStoreImpl(Context context) {
        try (InputStream in = context.getAssets().open(SETTINGS_ASSET)) {
            mSettings = mMapper.readTree(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public CustomerSignUpFields getCustomerSignUpFields() {
        return getValue(Key.CUSTOMER_SIGNUP_FIELDS, CustomerSignUpFields.class);
    }

    @Override
    public CustomerMetadataMapping getCustomerMetadataMapping() {
        return getValue(Key.CUSTOMER_METADATA_MAPPING, CustomerMetadataMapping.class);
    }

    @Override
    public CustomerMetadataMapping getCampaignCustomerMetadataMapping() {
        return getValue(Key.CAMPAIGN_CUSTOMER_METADATA_MAPPING, CustomerMetadataMapping.class);
    }

    @Override
    public <T> T getValue(Key key, Class<T> clazz) {
        return getValue(key.getName(), clazz);
    }

    @Override
    public <T> T getValue(String key, Class<T> clazz) {
        JsonNode node = mSettings.get(key);
        if (node == null || node.isNull()) {
            // clazz.cast keeps the generic return type; only Boolean gets a non-null default.
            return clazz == Boolean.class ? clazz.cast(Boolean.FALSE) : null;
        }
        if (clazz == String.class) {
            // Scalars give their text, so 3 reads as "3"; objects and arrays give their JSON, so
            // {"a":1} becomes the string "{\"a\":1}".
            return clazz.cast(node.isValueNode() ? node.asText() : node.toString());
        }
        try {
            // Any other type is bound by Jackson, and a node that doesn't fit the class surfaces
            // as IllegalStateException.
            return mMapper.treeToValue(node, clazz);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
