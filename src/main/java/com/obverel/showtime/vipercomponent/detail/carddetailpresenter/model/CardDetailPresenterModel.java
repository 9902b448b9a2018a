/*
 * Holds the data a presenter has gathered for one card's detail screen, before it becomes a view
 * model. Most values are fixed at construction and read back through getters. Only the links
 * title, the link and special-content lists, and the Bluetooth, location and special-content flags
 * change afterwards, through setters. The full constructor fills every constructor-set field,
 * while the short one fills only the id, titles, description, images and dates.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model;

import android.text.TextUtils;

import com.obverel.juice.model.Image;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CardDetailPresenterModel {

    private String id;
    private int itemType;
    private int cardType;
    private Integer locationId;
    private boolean ticketServiceNative;
    private boolean canBeShared;
    private boolean isBuyable;
    private String title;
    private String subtitle;
    private String freeFieldA;
    private String duration;
    private String locationTitle;
    private String htmlDescription;
    private String favouriteId;
    private String defaultTicketUrl;
    /**
     * The constructor stores the caller's map itself, so later changes to that map show through
     * getTicketUrlMap.
     */
    private Map<Date, String> ticketUrlMap;
    private String sharingUrl;
    private String sharingPrecompiledText;
    private List<Image> images;
    private List<Date> dates;
    private String freeField1;

    private String linksTitle;
    /**
     * Starts as an empty list, so getLinkPresenterModels returns non-null until
     * setLinkPresenterModels replaces it; passing null to the setter removes that guarantee.
     */
    private List<CardDetailLinkPresenterModel> linkPresenterModels = new ArrayList<>();

    /**
     * Same default as the links list: empty, not null, until its setter replaces it.
     */
    private List<CardDetailSpecialContentPresenterModel> specialContentPresenterModels = new ArrayList<>();
    /**
     * No constructor sets these five flags; they start false and change only through their
     * setters.
     */
    private boolean bluetoothNeeded;
    private boolean bluetoothEnabled;
    private boolean locationNeeded;
    private boolean locationEnabled;
    private boolean specialContentPresent;

    /**
     * Assigns each argument to the field of the same name with no checks or copying, so null
     * strings, null lists and a null locationId are kept as given.
     */
    public CardDetailPresenterModel(String id, int itemType, int cardType, Integer locationId,
                                    boolean ticketServiceNative, boolean canBeShared, boolean isBuyable,
                                    String title, String subtitle, String freeFieldA, String duration,
                                    String locationTitle, String htmlDescription, String favouriteId,
                                    String defaultTicketUrl, Map<Date, String> ticketUrlMap, String sharingUrl,
                                    String sharingPrecompiledText, List<Image> images, List<Date> dates, String freeField1) {
        this.id = id;
        this.itemType = itemType;
        this.cardType = cardType;
        this.locationId = locationId;
        this.ticketServiceNative = ticketServiceNative;
        this.canBeShared = canBeShared;
        this.isBuyable = isBuyable;
        this.title = title;
        this.subtitle = subtitle;
        this.freeFieldA = freeFieldA;
        this.duration = duration;
        this.locationTitle = locationTitle;
        this.htmlDescription = htmlDescription;
        this.favouriteId = favouriteId;
        this.defaultTicketUrl = defaultTicketUrl;
        this.ticketUrlMap = ticketUrlMap;
        this.sharingUrl = sharingUrl;
        this.sharingPrecompiledText = sharingPrecompiledText;
        this.images = images;
        this.dates = dates;
        this.freeField1 = freeField1;
    }

    /**
     * Leaves every other constructor-set field at its Java default: itemType and cardType are 0,
     * the three booleans false, and locationId, ticketUrlMap and the remaining strings null. For
     * example, a model built this way returns 0 from getCardType and null from getSharingUrl.
     */
    public CardDetailPresenterModel(String id, String title, String subtitle, String htmlDescription, List<Image> images, List<Date> dates) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.htmlDescription = htmlDescription;
        this.dates = dates;
        this.images = images;
    }

    public String getId() {
        return id;
    }

    /**
     * Boxes the int field, so the result is never null; a model from the short constructor returns
     * 0.
     */
    public Integer getItemType() {
        return itemType;
    }

    public int getCardType() {
        return cardType;
    }

    /**
     * Unlike getItemType, this returns the stored Integer, which can be null.
     */
    public Integer getLocationId() {
        return locationId;
    }

    public boolean isTicketServiceNative() {
        return ticketServiceNative;
    }

    public boolean canBeShared() {
        return canBeShared;
    }

    public boolean isBuyable() {
        return isBuyable;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFreeFieldA() {
        return freeFieldA;
    }

    public String getDuration() {
        return duration;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public String getHtmlDescription() {
        return htmlDescription;
    }

    public String getFavouriteId() {
        return favouriteId;
    }

    public String getDefaultTicketUrl() {
        return defaultTicketUrl;
    }

    public Map<Date, String> getTicketUrlMap() {
        return ticketUrlMap;
    }

    public String getSharingUrl() {
        return sharingUrl;
    }

    public String getSharingPrecompiledText() {
        return sharingPrecompiledText;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Date> getDates() {
        return dates;
    }

    public String getFreeField1() {
        return freeField1;
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so a links title of "" counts as
     * absent.
     */
    public boolean hasLinksTitle() {
        return !TextUtils.isEmpty(linksTitle);
    }

    public String getLinksTitle() {
        return linksTitle;
    }

    public void setLinksTitle(String linksTitle) {
        this.linksTitle = linksTitle;
    }

    /**
     * Returns the live list, so a caller adding to it changes this model.
     */
    public List<CardDetailLinkPresenterModel> getLinkPresenterModels() {
        return linkPresenterModels;
    }

    public void setLinkPresenterModels(List<CardDetailLinkPresenterModel> linkPresenterModels) {
        this.linkPresenterModels = linkPresenterModels;
    }

    public List<CardDetailSpecialContentPresenterModel> getSpecialContentPresenterModels() {
        return specialContentPresenterModels;
    }

    public void setSpecialContentPresenterModels(List<CardDetailSpecialContentPresenterModel> specialContentPresenterModels) {
        this.specialContentPresenterModels = specialContentPresenterModels;
    }

    public boolean isBluetoothNeeded() {
        return bluetoothNeeded;
    }

    public void setBluetoothNeeded(boolean bluetoothNeeded) {
        this.bluetoothNeeded = bluetoothNeeded;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    public void setBluetoothEnabled(boolean bluetoothEnabled) {
        this.bluetoothEnabled = bluetoothEnabled;
    }

    public boolean isLocationNeeded() {
        return locationNeeded;
    }

    public void setLocationNeeded(boolean locationNeeded) {
        this.locationNeeded = locationNeeded;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    /**
     * Reports only the flag set through setSpecialContentPresent; it is independent of what
     * specialContentPresenterModels holds.
     */
    public boolean areSpecialContentsPresent() {
        return specialContentPresent;
    }

    public void setSpecialContentPresent(boolean specialContentPresent) {
        this.specialContentPresent = specialContentPresent;
    }
}
