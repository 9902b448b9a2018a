/*
 * Collects constants shared across the app and extends the library's Constants interface, so
 * fields from both are reachable through this one type. Every field is implicitly public static
 * final. String and primitive values are compile-time constants that Java inlines into calling
 * classes, so changing a value requires recompiling the code that uses it. Nested interfaces group
 * related codes: application codes, tags, setting keys, search filters, map point-of-interest
 * codes and notification fields.
 */
package com.obverel.showtime.common.util;

/**
 * Interface containing constants common to all libraries.
 */
public interface Constants extends com.obverel.juice.app.Constants {

    /**
     * ARG_ values are distinct camelCase strings; two ARG_ keys given the same value would
     * overwrite each other in any shared key-value store.
     */
    String ARG_APP_REVIEW_FROM_TIMED_REVIEW = "appReviewFromTimedReview";
    String ARG_CARD_LIST_TYPE = "cardListType";
    String ARG_DATE_IN_MILLIS = "dateInMillis";
    String ARG_FAVOURITE_ID = "favouriteId";
    String ARG_FAVOURITE_TYPE = "favouriteType";
    String ARG_FOR_PURCHASE = "forPurchase";
    String ARG_FROM_DEEP_LINK = "fromDeepLink";
    String ARG_IMAGE_DATA = "imageData";
    String ARG_ITEM_ID = "itemId";
    String ARG_ITEM_TAG = "itemTag";
    String ARG_ITEM_TYPE = "itemType";
    String ARG_MEDIA_URL = "mediaUrl";
    String ARG_MODAL = "modal";
    String ARG_MODEL_ID = "modelId";
    String ARG_MODULE_PRESENTER_TAG = "modulePresenterTag";
    String ARG_MODULE_PRIMARY_VIEW_TAG = "modulePrimaryViewTag";
    String ARG_MODULE_SECONDARY_VIEW_TAG = "moduleSecondaryViewTag";
    String ARG_MODULE_TYPE = "moduleType";
    String ARG_PAYMENT_URL = "paymentUrl";
    String ARG_POI_ID = "poiId";
    String ARG_SEARCH_KEY = "searchKey";
    String ARG_SELECT_USER_TAB = "selectUserTab";
    String ARG_SOCIAL_ID = "socialId";
    String ARG_TICKET_URL = "ticketUrl";

    /**
     * Broadcast actions carry the com.obverel.showtime prefix so they do not clash with other
     * apps' actions.
     */
    String BLUETOOTH_STATE_CHANGE = "com.obverel.showtime.BLUETOOTH_STATE_CHANGE";
    /**
     * The emoji constants are written as UTF-16 surrogate pairs, so each is one displayed
     * character but length() returns 2; use code-point methods when counting or cutting text that
     * contains them.
     */
    String CALLING_EMOJI_CODE = "\uD83D\uDCF2";
    /**
     * A charset name string, for APIs that take an encoding by name rather than as a Charset
     * object.
     */
    String CHARSET = "UTF-8";
    String CUSTOMER_METADATA_MAPPING_TRANSLATIONS_PREFIX = "customer_metadata_";
    String EXTENSION_PDF = ".pdf";
    /**
     * Extra keys share the package prefix used by the broadcast actions.
     */
    String EXTRA_REGION_INFO_ITEM_TAG = "com.obverel.showtime.REGION_INFO_ITEM_TAG";
    String EXTRA_REGION_ITEM_PK = "com.obverel.showtime.REGION_ITEM_PK";
    /**
     * Ends with "id=" so an application id is appended directly, as in GOOGLE_PLAY_URL + id.
     */
    String GOOGLE_PLAY_URL = "market://details?id=";
    /**
     * These column names all carry a Z prefix and must match the stored column names exactly.
     */
    String ITEM_COLUMN_ORDERNUM = "ZORDERNUM";
    String ITEM_COLUMN_PARENT = "ZITEM";
    String ITEM_COLUMN_POI = "ZPOI";
    String ITEM_COLUMN_TYPE = "ZTYPE";
    /**
     * Special item ids are negative, from -1 to -5. ITEM_ID_WISH_LIST and ITEM_TYPE_WISH_LIST
     * share the value -1, so an id compared against a type constant by mistake would still match.
     */
    int ITEM_ID_COMPANY_LIST = -2;
    int ITEM_ID_IN_THEATRE_LIST = -3;
    int ITEM_ID_NEWS_LIST = -4;
    int ITEM_ID_RECENT_LIST = -5;
    int ITEM_ID_WISH_LIST = -1;
    /**
     * The image indexes are 0 for the normal image and 1 for the small one.
     */
    int ITEM_IMAGE_INDEX_NORMAL = 0;
    int ITEM_IMAGE_INDEX_SMALL = 1;
    /**
     * The item type values are all distinct. They cluster as 0 for a show, -1 for the wish list,
     * 100 to 104 for special content, 1010 to 1025, 1101 to 1113, and 1301 to 1302. The list is
     * ordered by name, not by value, so check the whole list for clashes before adding a value.
     */
    int ITEM_TYPE_APP_REVIEW = 1025;
    int ITEM_TYPE_BEACON = 1102;
    int ITEM_TYPE_CALENDAR = 1016;
    int ITEM_TYPE_CALENDAR_LIST_MAP = 1015;
    int ITEM_TYPE_CALENDAR_PANEL = 1017;
    int ITEM_TYPE_CHAT_SHOW = 1111;
    int ITEM_TYPE_CHAT_TEXT = 1113;
    int ITEM_TYPE_CHAT_TICKET = 1112;
    int ITEM_TYPE_COMPANIES = 1302;
    int ITEM_TYPE_EVENTS = 1014;
    int ITEM_TYPE_GDPR = 1103;
    int ITEM_TYPE_HOME = 1011;
    int ITEM_TYPE_ITEM_GROUP_LIST_MAP = 1018;
    int ITEM_TYPE_MORE = 1019;
    int ITEM_TYPE_MORE_MENU_DETAIL = 1022;
    int ITEM_TYPE_MORE_MENU_LIST = 1023;
    int ITEM_TYPE_MORE_MENU_MAP = 1021;
    int ITEM_TYPE_NEWS = 1301;
    int ITEM_TYPE_POI_LIST_MAP = 1020;
    int ITEM_TYPE_PRIVACY_POLICY = 1101;
    int ITEM_TYPE_RECENTS = 1013;
    int ITEM_TYPE_ROOT = 1010;
    int ITEM_TYPE_SHOW = 0;
    int ITEM_TYPE_SHOWS = 1012;
    int ITEM_TYPE_SPECIAL_CONTENT_CONTAINER = 100;
    int ITEM_TYPE_SPECIAL_CONTENT_GALLERY = 102;
    int ITEM_TYPE_SPECIAL_CONTENT_LINK = 103;
    int ITEM_TYPE_SPECIAL_CONTENT_TEXT = 104;
    int ITEM_TYPE_SPECIAL_CONTENT_VIDEO = 101;
    int ITEM_TYPE_THEATRE_REVIEW = 1024;
    int ITEM_TYPE_WISH_LIST = -1;
    String LOCATION_PROVIDER_STATE_CHANGE = "com.obverel.showtime.LOCATION_PROVIDER_STATE_CHANGE";
    /**
     * Declared as a float (F suffix) rather than a double.
     */
    float MAP_ZOOM = 14.2F;
    /**
     * Media types are strings, so they must be compared with equals against "1", "2" or "3"; an
     * int 1 never matches.
     */
    String MEDIA_TYPE_TICKET = "3";
    String MEDIA_TYPE_VIDEO = "2";
    String MEDIA_TYPE_WEB = "1";
    String MICROPHONE_EMOJI_CODE = "\uD83C\uDFA4";
    String MIME_TYPE = "text/html";
    String PERFORMING_ARTS_EMOJI_CODE = "\uD83C\uDFAD";
    String REGION_ENTRANCE = "com.obverel.showtime.REGION_ENTRANCE";
    /**
     * Uses the same $ prefix as the constants in Tag.
     */
    String REGION_INFO_ITEM_TAG = "$region";
    /**
     * The enabled seat status is the string "1", not a number or boolean.
     */
    String SEAT_STATUS_ENABLED = "1";
    String SHARING_PLATFORM = "sharingPlatform";
    String TICKETS_EMOJI_CODE = "\uD83C\uDF9F";
    /**
     * Both YouTube prefixes take a video id appended directly, for example YOUTUBE_WEB_URL + id;
     * the first uses the vnd.youtube: scheme handled by the YouTube app.
     */
    String YOUTUBE_APP_URL = "vnd.youtube:";
    String YOUTUBE_WEB_URL = "https://www.youtube.com/watch?v=";

    /**
     * Interface with applications codes.
     */
    interface Application {

        /**
         * The application codes.
         */
        interface Code {
            /**
             * Application codes are lowercase strings, compared literally.
             */
            String AIP = "aip";
            String IJF = "ijf";
            String NTFI = "ntfi";
            String SARNICO = "sarnico";
            String STABILE_NAPOLI = "stabilenapoli";
            String TUTTODANZA = "tuttodanza";
        }
    }

    /**
     * Interface with custom tags.
     */
    interface Tag {
        /**
         * Tags come in two families, one starting with $ and one with _; each value is matched as
         * the full literal string, prefix included.
         */
        String BUYABLE = "$buyable";
        String CALENDAR_CARD_AS_RERUN = "$calendarCardAsRerun";
        String EVENT = "_events";
        String FAVOURITE = "_favourites";
        String FEATURED = "$featured";
        String FILTER_FROM_TAGS = "$filterFromTags";
        String GIGS = "_gigs";
        String GROUPS_AS_DATES = "$groupsAsDates";
        String INFOS = "_infos";
        String LANDING = "$landing";
        String MAP_ITEM_GROUP = "$mapItemGroup";
        String NO_DATE_CARDS_ON_TOP = "$noDateCardsOnTop";
        String NO_IMAGE_LIST = "$noImageList";
        String ON_STAGE = "$onstage";
        String PROMOS = "_promos";
        String RECENTS = "_recents";
        String SHOWS = "_shows";
        String SPONSORED = "$sponsored";
    }

    /**
     * Interface with constants specific to one application.
     */
    interface TuttoDanza {

        /**
         * This hides the outer ITEM_TYPE_ROOT (1010) inside this interface; elsewhere, qualify the
         * name as TuttoDanza.ITEM_TYPE_ROOT to get 34000.
         */
        int ITEM_TYPE_ROOT = 34000;
    }

    /**
     * Interface with settings constants.
     */
    interface Setting {

        /**
         * Interface with keys for various settings.
         */
        interface Key {

            /**
             * Key naming is mixed: add-on keys and SEASON_CONTACT_EMAIL carry the
             * com.obverel.juice prefix, while the rest are bare names.
             */
            String ADD_ON_BEACON_ENABLED = "com.obverel.juice.addOnBeaconEnabled";
            String ADD_ON_CAMPAIGN_ENABLED = "com.obverel.juice.addOnCampaignEnabled";
            String ADD_ON_CHAT_ENABLED = "com.obverel.juice.addOnChatEnabled";
            String ADD_ON_SEASON_ENABLED = "com.obverel.juice.addOnSeasonEnabled";
            String ADVERTISING_ENABLED = "advertisingEnabled";
            /**
             * The new-order and complete-order keys come in matching pairs, each with a loaded URL
             * and a scraping-content key.
             */
            String COMPLETE_ORDER_LOADED_SCRAPING_CONTENT = "completeOrderScrapingContent";
            String COMPLETE_ORDER_LOADED_URL = "completeOrderLoadedUrl";
            String EMAIL_SOCIAL_URL = "emailSocialUrl";
            String FACEBOOK_SOCIAL_URL = "fbSocialUrl";
            String GOOGLE_PLAY_ID = "googlePlayId";
            String INSTAGRAM_SOCIAL_URL = "instagramSocialUrl";
            String NEW_ORDER_LOADED_SCRAPING_CONTENT = "newOrderScrapingContent";
            String NEW_ORDER_LOADED_URL = "newOrderLoadedUrl";
            String SEASON_CONTACT_EMAIL = "com.obverel.juice.seasonContactEmail";
            String TWITTER_SOCIAL_URL = "twitterSocialUrl";
            String WEB_SOCIAL_URL = "webSiteSocialUrl";
            String YOUTUBE_SOCIAL_URL = "youTubeSocialUrl";
        }
    }

    /**
     * Interface with the filters that can be applied to a search query.
     */
    interface Search {

        /**
         * The filters.
         */
        interface Filter {

            /**
             * The filters run from 1 to 7 with no gaps; 0 matches no filter.
             */
            int ANYTIME = 1;
            int TODAY = 2;
            int TOMORROW = 3;
            int THIS_WEEK = 4;
            int NEXT_WEEK = 5;
            int THIS_MONTH = 6;
            int NEXT_MONTH = 7;
        }
    }

    /**
     * Interface with map constants.
     */
    interface Map {

        /**
         * Interface with point of interest constants.
         */
        interface Poi {

            /**
             * The point of interest codes.
             */
            interface Code {

                /**
                 * NONE is the string "none", not null, so check it with equals.
                 */
                String SHOWTIME_APP = "sht";
                String SHOW = "show";
                String RESTAURANT = "restaurant";
                String PARKING = "parking";
                String TOILET = "toilet";
                String BUS = "bus";
                String METRO = "metro";
                String NONE = "none";
            }
        }

        /**
         * Each value starts with &, so it can only be appended to a URL that already has a query
         * parameter.
         */
        String TRAVEL_MODE_WALKING = "&dirflg=w";
        String TRAVEL_MODE_DRIVING = "&dirflg=d";
    }

    /**
     * Interface with the fields represented in a notification.
     */
    interface Notification {

        /**
         * EXTRA_SOCIAL_ID has the same value, "socialId", as ARG_SOCIAL_ID, so either constant
         * reads the same key.
         */
        String EXTRA_DATA = "data";
        String EXTRA_DEFAULT_PUSH_MESSAGE = "defaultPushMessage";
        String EXTRA_IMAGE_URL = "imageUrl";
        String EXTRA_ITEM_PK = "itemPk";
        String EXTRA_MESSAGE = "message";
        String EXTRA_NAME = "name";
        String EXTRA_SOCIAL_ID = "socialId";
        String EXTRA_SHOW_SEASON = "showSeason";
    }
}
