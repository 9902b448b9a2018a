/*
 * Declares the contract for reading app settings: typed getters for customer sign-up fields and
 * two customer metadata mappings, plus generic lookups that return a setting as a requested class,
 * either by a Key constant or by a raw string key.
 */
package com.obverel.showtime.store;

import com.obverel.showtime.store.model.CustomerMetadataMapping;
import com.obverel.showtime.store.model.CustomerSignUpFields;

public interface SettingStore {

    /**
     * Each constant holds the short setting name that is looked up. The string, not the constant
     * name, decides the key: FACEBOOK_SOCIAL_URL maps to fbSocialUrl and
     * COMPLETE_ORDER_LOADED_SCRAPING_CONTENT to completeOrderScrapingContent. Editing a string
     * changes which stored setting is read, while renaming a constant does not.
     */
    enum Key {
        ADD_ON_BEACON_ENABLED("addOnBeaconEnabled"),
        ADD_ON_BEACON_EVENTS_ENABLED("addOnBeaconEventsEnabled"),
        ADD_ON_CAMPAIGN_ENABLED("addOnCampaignEnabled"),
        ADD_ON_CHAT_ENABLED("addOnChatEnabled"),
        ADD_ON_SEASON_ENABLED("addOnSeasonEnabled"),
        ADVERTISING_ENABLED("advertisingEnabled"),
        ADVERTISING_TICK_SECS("advertisingTickSecs"),
        CAMPAIGN_CUSTOMER_METADATA_MAPPING("campaignCustomerMetadataMapping"),
        COMPLETE_ORDER_LOADED_URL("completeOrderLoadedUrl"),
        COMPLETE_ORDER_LOADED_SCRAPING_CONTENT("completeOrderScrapingContent"),
        CUSTOMER_METADATA_MAPPING("customerMetadataMapping"),
        CUSTOMER_SIGNUP_FIELDS("customerSignUpFields"),
        EMAIL_SOCIAL_URL("emailSocialUrl"),
        FACEBOOK_SOCIAL_URL("fbSocialUrl"),
        GOOGLE_PLAY_ID("googlePlayId"),
        INSTAGRAM_SOCIAL_URL("instagramSocialUrl"),
        NEW_ORDER_LOADED_URL("newOrderLoadedUrl"),
        NEW_ORDER_LOADED_SCRAPING_CONTENT("newOrderScrapingContent"),
        ORDER_PROVIDER("orderProvider"),
        PROVIDER_PRIVACY("providerPrivacyUrl"),
        PROVIDER_TERMS("providerTermsUrl"),
        SEASON_CONTACT_EMAIL("seasonContactEmail"),
        SEAT_STATUS_LEGEND("seatsStatusLegend"),
        SEATS_MAX_AVAILABLE_NOT_NUMBERED_TICKETS("seatsMaxAvailableNotNumberedTickets"),
        TWITTER_SOCIAL_URL("twitterSocialUrl"),
        WEB_SOCIAL_URL("webSiteSocialUrl"),
        YOUTUBE_SOCIAL_URL("youTubeSocialUrl");

        private String name;

        Key(String name) {
            this.name = name;
        }

        /**
         * Returns the short name with a fixed namespace prefix in front. For example,
         * ADVERTISING_TICK_SECS yields that prefix followed by advertisingTickSecs, so the short
         * name on its own is never the full key.
         */
        public String getName() {
            return "com.obverel.juice." + name;
        }

    }

    CustomerSignUpFields getCustomerSignUpFields();

    CustomerMetadataMapping getCustomerMetadataMapping();

    /**
     * Returns the same type as getCustomerMetadataMapping but is backed by the separate
     * CAMPAIGN_CUSTOMER_METADATA_MAPPING key.
     */
    CustomerMetadataMapping getCampaignCustomerMetadataMapping();

    <T> T getValue(Key key, Class<T> clazz);

    <T> T getValue(String key, Class<T> clazz);
}
