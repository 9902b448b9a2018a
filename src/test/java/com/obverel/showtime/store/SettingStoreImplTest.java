/*
 * Reads the settings shipped with the app through SettingStoreImpl on a bare Application. The
 * tests check that each SettingStore.Key gives the same value whether looked up by the enum or by
 * its string name, and what the store returns for names it does not hold. They also check that the
 * customer metadata mappings and sign-up fields parse into populated arrays.
 */
package com.obverel.showtime.store;

import com.obverel.showtime.store.model.CustomerMetadataMapping;
import com.obverel.showtime.store.model.CustomerMetadataMappingItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Shipped settings: both key forms agree, defaults for missing values, mappings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingStoreImplTest {

    private SettingStoreImpl mStore;

    @Before
    public void setUp() {
        mStore = new SettingStoreImpl(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bothKeyFormsAgreeForEveryKey() {
        int present = 0;
        for (SettingStore.Key key : SettingStore.Key.values()) {
            // Every key's string name carries the com.obverel.juice. prefix.
            assertTrue(key.getName().startsWith("com.obverel.juice."));
            String byKey = mStore.getValue(key, String.class);
            // The enum name is the assertion message, so a mismatch names the failing key.
            assertEquals(key.name(), mStore.getValue(key.getName(), String.class), byKey);
            present += byKey != null ? 1 : 0;
        }
        // present counts keys with a non-null value; matching the number of keys means every key
        // has a shipped value.
        assertEquals(SettingStore.Key.values().length, present);
        assertEquals("azzurro", mStore.getValue(SettingStore.Key.ORDER_PROVIDER, String.class));
        assertEquals(Integer.valueOf(5), mStore.getValue(SettingStore.Key.ADVERTISING_TICK_SECS, Integer.class));
        assertNotNull(mStore.getValue("com.obverel.juice.sharingAppUrl", String.class));
    }

    @Test
    public void missingValuesHaveDefaults() {
        assertNotNull(mStore.getValue(SettingStore.Key.ADD_ON_SEASON_ENABLED, Boolean.class));
        // An unknown Boolean name reads FALSE while an unknown String name reads null; the
        // unprefixed "advertisingEnabled" also reads FALSE.
        assertEquals(Boolean.FALSE, mStore.getValue("com.obverel.juice.noSuchFlag", Boolean.class));
        assertNull(mStore.getValue("com.obverel.juice.noSuchText", String.class));
        assertEquals(Boolean.FALSE, mStore.getValue("advertisingEnabled", Boolean.class));
    }

    @Test
    public void mappingsAndSignUpFieldsAreParsed() {
        CustomerMetadataMapping mapping = mStore.getCustomerMetadataMapping();
        CustomerMetadataMappingItem first = mapping.getItems()[0];
        assertTrue(first.isMandatory());
        assertTrue(first.getValue().length > 1);
        // The first mapping item is mandatory and holds several values, while the last one holds
        // none.
        assertNull(mapping.getItems()[mapping.getItems().length - 1].getValue());
        assertTrue(mStore.getCampaignCustomerMetadataMapping().getItems().length > 0);
        // There are more sign-up fields than mandatory ones, so at least one field is optional.
        assertTrue(mStore.getCustomerSignUpFields().getFields().length
                > mStore.getCustomerSignUpFields().getMandatoryFields().length);
    }
}
