/*
 * Groups the string codes used when recording analytics: screen names, parameter keys, labels, and
 * an Event enum that plugs into the library's AnalyticsManager by implementing its Event
 * interface. Each Event constant carries a separate snake_case recorded name returned by getName,
 * so the Java constant can be renamed without changing the reported data. Editing a string value,
 * however, changes what is reported. Fields in the nested interfaces are implicitly public static
 * final.
 */
package com.obverel.showtime.common.util;

import com.obverel.juice.service.analytics.AnalyticsManager;

/**
 * Interface containing analytics data codes.
 */
public interface Analytics {

    /**
     * The screen names.
     */
    interface ScreenName {
        /**
         * Screen name values mix styles: HOME is upper case while the others are title case with
         * spaces, and each string is used exactly as written.
         */
        String HOME = "HOME";
        String WISH_LIST = "Wish List";
        String USER_AREA = "User Area";
        String MORE_MENU = "More Menu";
        String MAP = "Map";
        String CHAT_LIST = "Chat List";
        String CHAT_DETAIL = "Chat Detail";
    }

    /**
     * The parameter names for recording data.
     */
    interface Param {
        /**
         * Parameter keys are lower snake_case strings, matching the style of the Event names.
         */
        String CAMPAIGN_NAME = "campaign_name";
        String CARD_TITLE = "card_title";
        String DB_VERSION = "db_version";
        String ITEM_CATEGORY = "item_category";
        String ITEM_ID = "item_id";
        String LOGGED = "logged";
        String POI_ID = "poi_id";
        String REGION_NAME = "region_name";
        String SEARCH_TERM = "search_term";
        String SIGN_UP_METHOD = "sign_up_method";
        String SOCIAL_TYPE = "social_type";
        String NOTIFICATION_STATE = "notification_state";
    }

    /**
     * Events handed to AnalyticsManager; callers get the recorded string through getName rather
     * than name(), which would return the Java constant name.
     */
    enum Event implements AnalyticsManager.Event {

        ADD_TO_WISH_LIST("add_to_wishlist"),
        REGION("region"),
        CAMPAIGN_SURVEY_SENT("campaign_survey_sent"),
        CAMPAIGN_POPUP_CALL_TO_ACTION_CLICK("campaign_popup_call_to_action_click"),
        CHAT_NOTIFICATION_ENABLING_CHANGE("chat_notification_enabling_change"),
        DATABASE_CORRUPTED_FOUND("database_corrupted_found"),
        LOGIN("login"),
        REMOTE_NOTIFICATION_RECEIVED("remote_notification_received"),
        REMOTE_NOTIFICATION_OPENED("remote_notification_opened"),
        SEARCH("search"),
        SEASON_ENTRANCE("season_entrance"),
        SEASON_ALERT_RECEIVED("season_alert_received"),
        SEASON_ALERT_OPENED("season_alert_opened"),
        SEASON_OPEN_CHOOSABLE_SHOWS("season_open_choosable_shows"),
        SEASON_SHOW_ADDED("season_show_added"),
        SELECT_DEVELOPER("select_developer"),
        SELECT_MAP_ITEM("select_map_item"),
        SELECT_POI("select_poi"),
        SELECT_SOCIAL("select_social"),
        SHARE("share"),
        SHARE_ATTEMPT("share_attempt"),
        SIGN_ATTEMPT("sign_attempt"),
        SIGN_UP("sign_up"),
        VIEW_ITEM("view_item"),
        VIEW_ITEM_LIST("view_item_list"),
        VIEW_MAP("view_map"),
        WALK_TO("walk_to");


        /**
         * Set once in the constructor; for example WALK_TO holds "walk_to".
         */
        private String name;

        Event(final String name) {
            this.name = name;
        }

        /**
         * Returns the snake_case string given in the constant's declaration, not the enum's own
         * upper-case name.
         */
        @Override
        public String getName() {
            return name;
        }
    }

    /**
     * The labels for recording data.
     */
    interface Label {
        /**
         * Label values are title-case strings; the two chat notification labels and the two
         * notification labels form Enable/Disable and Opened/Received pairs.
         */
        String EMAIL = "Email";
        String FACEBOOK = "Facebook";
        String INSTAGRAM = "Instagram";
        String YOUTUBE = "YouTube";
        String TWITTER = "Twitter";
        String WEB_SITE = "WebSite";
        String CHAT_NOTIFICATION_ENABLE = "Enable";
        String CHAT_NOTIFICATION_DISABLE = "Disable";
        String NOTIFICATION_OPENED = "Opened";
        String NOTIFICATION_RECEIVED = "Received";
    }
}
