package com.obverel.juice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A seat of a place group, as the seat map page and the server describe it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Place implements Serializable {

    private String mId;
    private String mName;
    /** "1" is free (Constants.SEAT_STATUS_ENABLED). */
    private String mStatus;
    private double mPrice;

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

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public double getPrice() {
        return mPrice;
    }

    public void setPrice(double price) {
        mPrice = price;
    }
}
