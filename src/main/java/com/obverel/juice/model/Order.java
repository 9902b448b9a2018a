/*
 * Plain Jackson-bound form of a server order; it has no table, so nothing stores it locally.
 */
package com.obverel.juice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A ticket order on the server; status 10 is completed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Order {

    private Integer mId;
    /**
     * Primitive int, so an order missing the item id reads 0.
     */
    private int mItemId;
    private int mStatus;

    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        mId = id;
    }

    public int getItemId() {
        return mItemId;
    }

    public void setItemId(int itemId) {
        mItemId = itemId;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
