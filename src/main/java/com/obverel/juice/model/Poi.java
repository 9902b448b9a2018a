/*
 * Maps ZPOI places that items and regions point at; both load it fully through foreignAutoRefresh.
 * Coordinates are boxed, and images are fetched from ZIMAGE by the ZPOI column once per instance
 * and then cached.
 */
package com.obverel.juice.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * A place (theatre, venue, restaurant, ...) with coordinates.
 */
@DatabaseTable(tableName = "ZPOI")
public class Poi extends Model<Poi> {

    public static final Pivot<Poi> PIVOT = new Pivot<>(Poi.class);

    /** Map code, one of Constants.Map.Poi.Code. */
    @DatabaseField(columnName = "ZCODE")
    private String mCode;
    @DatabaseField(columnName = "ZTITLE")
    private String mTitle;
    @DatabaseField(columnName = "ZSUBTITLE")
    private String mSubtitle;
    @DatabaseField(columnName = "ZHTML")
    private String mHtml;
    /**
     * Boxed: a place without coordinates reads null, so callers must check before unboxing.
     */
    @DatabaseField(columnName = "ZLATITUDE")
    private Double mLatitude;
    @DatabaseField(columnName = "ZLONGITUDE")
    private Double mLongitude;

    private List<Image> mImages;

    @Override
    Pivot<Poi> pivot() {
        return PIVOT;
    }

    public String getCode() {
        return mCode;
    }

    public String getTranslatedTitle() {
        return mTitle;
    }

    public String getTranslatedSubtitle() {
        return mSubtitle;
    }

    public String getTranslatedHtml() {
        return mHtml;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    /** Images of this place (ZIMAGE.ZPOI) by ZORDERNUM, loaded once. */
    public List<Image> getImages() {
        if (mImages == null) {
            // Same pattern as Item.getImages but keyed on ZIMAGE.ZPOI; later changes to the table
            // are not seen by this instance.
            mImages = Image.PIVOT.queryForEq("ZPOI", mPk, "ZORDERNUM");
        }
        return mImages;
    }
}
