package com.obverel.juice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A bookable area of a performance: numbered (seat map page) or not (a number of places).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaceGroup implements Serializable {

    private String mId;
    private String mName;
    private String mImageUrl;
    /** The performance's date, epoch ms. */
    private long mDate;
    private boolean mNumbered;
    /** Seat map HTML page; its drawMap(places) calls sht.onPlaceSelected(placeJson, selected). */
    private String mMap;
    /** Price of a not-numbered place. */
    private double mPrice;
    /** Free not-numbered places. */
    private int mAvailable;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public long getDate() {
        return mDate;
    }

    public void setDate(long date) {
        mDate = date;
    }

    public boolean isNumbered() {
        return mNumbered;
    }

    public void setNumbered(boolean numbered) {
        mNumbered = numbered;
    }

    public String getMap() {
        return mMap;
    }

    public void setMap(String map) {
        mMap = map;
    }

    public double getPrice() {
        return mPrice;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    public int getAvailable() {
        return mAvailable;
    }

    public void setAvailable(int available) {
        mAvailable = available;
    }
}
