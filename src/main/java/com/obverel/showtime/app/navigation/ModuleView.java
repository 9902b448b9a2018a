/*
 * Declares the module views the app can navigate to. Code that stores or compares ordinal()
 * depends on this order, so insert new constants only at the end.
 */
package com.obverel.showtime.app.navigation;

public enum ModuleView {
    ADVERTISING,
    ADVERTISING_PAGE,
    BOOKING_SUMMARY,
    CARD_DETAIL_GALLERY,
    CARD_DETAIL_WEB_PAGE,
    CHAT_DETAIL,
    CHAT_DETAIL_GALLERY,
    CHAT_LIST,
    CHOOSE_PICTURE,
    CROP_PICTURE,
    EMAIL_CONFIRMATION,
    IN_THEATRE_LIST,
    LIST_MAP_CHOICE,
    NEGATIVE_REVIEW,
    PASSWORD_CHANGE,
    PLACE_GROUP_LIST,
    POSITIVE_REVIEW,
    PRIVACY_POLICY,
    PURCHASE,
    PURCHASE_RECEIPT,
    REGISTRATION,
    SEASON_LIST,
    SEASON_CHOICE,
    SEATS,
    UPDATE_PROFILE,
    VALIDATION,
    WISH_LIST,
}
