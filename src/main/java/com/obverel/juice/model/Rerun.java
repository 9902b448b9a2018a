/*
 * Maps ZRERUN rows, each a dated performance of an item; Item.getReruns lists them by date. The
 * item reference loads only its pk.
 */
package com.obverel.juice.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * One dated performance of an item. ZDATE is local time "yyyy-MM-dd HH:mm".
 */
@DatabaseTable(tableName = "ZRERUN")
public class Rerun extends Model<Rerun> {

    public static final Pivot<Rerun> PIVOT = new Pivot<>(Rerun.class);
    /**
     * Shared by the ZDATE mapping below; column text in any other shape fails to parse when the
     * row is read.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    @DatabaseField(columnName = "ZITEM", foreign = true)
    private Item mItem;
    /**
     * Minute precision: seconds are dropped when a Date is written.
     */
    @DatabaseField(columnName = "ZDATE", dataType = DataType.DATE_STRING, format = DATE_FORMAT)
    private Date mDate;
    @DatabaseField(columnName = "ZFAVOURITEID")
    private String mFavouriteId;

    @Override
    Pivot<Rerun> pivot() {
        return PIVOT;
    }

    /** The item; only its pk is loaded until refresh(). */
    public Item getItem() {
        return mItem;
    }

    public Date getDate() {
        return mDate;
    }

    public String getFavouriteId() {
        return mFavouriteId;
    }

    public void setFavouriteId(String favouriteId) {
        mFavouriteId = favouriteId;
    }
}
