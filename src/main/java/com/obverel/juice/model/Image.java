/*
 * Maps ZIMAGE rows, each pointing at an owning item or place through foreign keys that load only
 * the pk. Item.getImages and Poi.getImages query it by those columns in ZORDERNUM order.
 */
package com.obverel.juice.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An image of an item (ZITEM) or of a place (ZPOI).
 */
@DatabaseTable(tableName = "ZIMAGE")
public class Image extends Model<Image> {

    public static final Pivot<Image> PIVOT = new Pivot<>(Image.class);

    @DatabaseField(columnName = "ZITEM", foreign = true)
    private Item mItem;
    @DatabaseField(columnName = "ZPOI", foreign = true)
    private Poi mPoi;
    @DatabaseField(columnName = "ZORDERNUM")
    private int mOrderNum;
    @DatabaseField(columnName = "ZURL")
    private String mUrl;
    @DatabaseField(columnName = "ZTHUMBURL")
    private String mThumbUrl;

    @Override
    Pivot<Image> pivot() {
        return PIVOT;
    }

    public String getRealImageUrl() {
        return mUrl;
    }

    public String getThumbImageUrl() {
        // Falls back to the full URL when no thumbnail is given: a null or empty thumb returns
        // mUrl, otherwise the thumb.
        return mThumbUrl != null && !mThumbUrl.isEmpty() ? mThumbUrl : mUrl;
    }

    public String getSharingImageUrl() {
        return mUrl;
    }
}
