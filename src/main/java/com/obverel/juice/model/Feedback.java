/*
 * Holds one review in ZFEEDBACK and doubles as the Jackson-bound server form, ignoring unknown
 * fields. Setters only assign: the 1..5 rating range and the type codes are not checked in this
 * class, so callers must keep them.
 */
package com.obverel.juice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A review: rating 1..5, then optionally the customer's message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "ZFEEDBACK")
public class Feedback extends Model<Feedback> {

    public static final Pivot<Feedback> PIVOT = new Pivot<>(Feedback.class);

    /** The feedback's id on the server. */
    @DatabaseField(columnName = "ZID")
    private Integer mId;
    /** 1024 theatre review, 1025 app review. */
    @DatabaseField(columnName = "ZTYPE")
    private int mType;
    /**
     * Primitive int: an unset rating reads 0, which is outside the 1..5 range.
     */
    @DatabaseField(columnName = "ZRATING")
    private int mRating;
    @DatabaseField(columnName = "ZNAME")
    private String mName;
    @DatabaseField(columnName = "ZEMAIL")
    private String mEmail;
    @DatabaseField(columnName = "ZMESSAGE")
    private String mMessage;

    @Override
    Pivot<Feedback> pivot() {
        return PIVOT;
    }

    /**
     * Server id, kept apart from the local pk inherited from Model.
     */
    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        mId = id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getRating() {
        return mRating;
    }

    /**
     * Any int is accepted here; a value outside 1..5 is stored as given.
     */
    public void setRating(int rating) {
        mRating = rating;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
}
