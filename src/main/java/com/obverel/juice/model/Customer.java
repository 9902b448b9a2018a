/*
 * Stores the logged-in customer in ZCUSTOMER and also serves as the JSON form that Jackson binds
 * through its getters and setters, skipping unknown server fields. The local Z_PK from Model is
 * separate from the server id in mId. Setters only assign, so persisting goes through PIVOT and
 * reading the stored row back goes through the Model query helpers.
 */
package com.obverel.juice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The logged-in customer (one row while logged in). Type 1 e-mail, 2 Facebook, 3 Twitter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "ZCUSTOMER")
public class Customer extends Model<Customer> {

    /**
     * Handed to the Model helpers through pivot(), so queryByExample and refresh reach ZCUSTOMER.
     */
    public static final Pivot<Customer> PIVOT = new Pivot<>(Customer.class);

    /** The customer's id on the server. */
    @DatabaseField(columnName = "ZID")
    private Integer mId;
    @DatabaseField(columnName = "ZAPPLICATIONCODE")
    private String mApplicationCode;
    /**
     * Primitive int, so it reads 0 before any type is set, and queryByExample ignores a 0 here as
     * a default value.
     */
    @DatabaseField(columnName = "ZTYPE")
    private int mType;
    @DatabaseField(columnName = "ZTOKEN")
    private String mToken;
    @DatabaseField(columnName = "ZEMAIL")
    private String mEmail;
    @DatabaseField(columnName = "ZFIRSTNAME")
    private String mFirstName;
    @DatabaseField(columnName = "ZLASTNAME")
    private String mLastName;
    /**
     * Nullable Long, so an unknown birth date is stored as NULL rather than 0.
     */
    @DatabaseField(columnName = "ZBIRTHDATE")
    private Long mBirthDate;
    @DatabaseField(columnName = "ZGENDER")
    private String mGender;
    @DatabaseField(columnName = "ZCITY")
    private String mCity;
    @DatabaseField(columnName = "ZPICTUREURL")
    private String mPictureUrl;
    /**
     * false means not accepted; being the default value, it is not used as a criterion by
     * queryByExample.
     */
    @DatabaseField(columnName = "ZTOSACCEPTED")
    private boolean mTosAccepted;
    @DatabaseField(columnName = "ZPROFILEPUSHACCEPTED")
    private boolean mProfilePushAccepted;
    /** Survey answers as a JSON object of metadata key to value. */
    @DatabaseField(columnName = "ZMETADATA")
    private String mMetadata;

    @Override
    Pivot<Customer> pivot() {
        return PIVOT;
    }

    /**
     * Server id, distinct from getPk(); null when never set.
     */
    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        mId = id;
    }

    public String getApplicationCode() {
        return mApplicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        mApplicationCode = applicationCode;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public Long getBirthDate() {
        return mBirthDate;
    }

    public void setBirthDate(Long birthDate) {
        mBirthDate = birthDate;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        mPictureUrl = pictureUrl;
    }

    /**
     * Jackson names this property tosAccepted from the is-prefixed getter.
     */
    public boolean isTosAccepted() {
        return mTosAccepted;
    }

    public void setTosAccepted(boolean tosAccepted) {
        mTosAccepted = tosAccepted;
    }

    public boolean isProfilePushAccepted() {
        return mProfilePushAccepted;
    }

    public void setProfilePushAccepted(boolean profilePushAccepted) {
        mProfilePushAccepted = profilePushAccepted;
    }

    /**
     * Returned as the stored JSON text; nothing in this class parses it.
     */
    public String getMetadata() {
        return mMetadata;
    }

    public void setMetadata(String metadata) {
        mMetadata = metadata;
    }
}
