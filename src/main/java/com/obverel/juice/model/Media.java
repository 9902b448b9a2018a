package com.obverel.juice.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A link of an item. Target type "1" web page, "2" video, "3" ticket page; a ticket page's
 * extra lists the dates it sells ("yyyy-MM-dd HH:mm", comma-separated), empty for the default.
 */
@DatabaseTable(tableName = "ZMEDIA")
public class Media extends Model<Media> {

    public static final Pivot<Media> PIVOT = new Pivot<>(Media.class);

    @DatabaseField(columnName = "ZITEM", foreign = true)
    private Item mItem;
    @DatabaseField(columnName = "ZORDERNUM")
    private int mOrderNum;
    @DatabaseField(columnName = "ZTARGETTYPE")
    private String mTargetType;
    @DatabaseField(columnName = "ZURL")
    private String mUrl;
    @DatabaseField(columnName = "ZEXTRA")
    private String mExtra;

    @Override
    Pivot<Media> pivot() {
        return PIVOT;
    }

    /** The item; only its pk is loaded until refresh(). */
    public Item getItem() {
        return mItem;
    }

    public String getTargetType() {
        return mTargetType;
    }

    public void setTargetType(String targetType) {
        mTargetType = targetType;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getExtra() {
        return mExtra;
    }
}
