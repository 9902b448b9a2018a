/*
 * Maps ZITEM rows, the tree of content entries that screens are built from. Parent links load only
 * the parent's pk, while the place is read in full with each item. Media and images are queried
 * once per instance and cached, and reruns are queried on every call. Lists from the database come
 * back in ZORDERNUM order, and ORDER_COMPARATOR sorts other lists the same way.
 */
package com.obverel.juice.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Content item: menu entries, shows, special content, terms. Parent in ZITEM, place in ZPOI.
 */
@DatabaseTable(tableName = "ZITEM")
public class Item extends Model<Item> {

    public static final Pivot<Item> PIVOT = new Pivot<>(Item.class);

    public static final Comparator<Item> ORDER_COMPARATOR = new Comparator<Item>() {
        @Override
        public int compare(Item lhs, Item rhs) {
            // Integer.compare avoids the overflow a subtraction could hit; equal order numbers
            // compare as 0 and keep their relative order under a stable sort such as
            // Collections.sort.
            return Integer.compare(lhs.mOrderNum, rhs.mOrderNum);
        }
    };

    @DatabaseField(columnName = "ZTYPE")
    private int mType;
    @DatabaseField(columnName = "ZITEM", foreign = true)
    private Item mParent;
    /**
     * foreignAutoRefresh loads the whole Poi row as each item is read, costing one extra query per
     * item that has a place.
     */
    @DatabaseField(columnName = "ZPOI", foreign = true, foreignAutoRefresh = true)
    private Poi mPoi;
    @DatabaseField(columnName = "ZORDERNUM")
    private int mOrderNum;
    @DatabaseField(columnName = "ZTITLE")
    private String mTitle;
    @DatabaseField(columnName = "ZSUBTITLE")
    private String mSubtitle;
    @DatabaseField(columnName = "ZTEXTVALUE")
    private String mTextValue;
    @DatabaseField(columnName = "ZEXTRAA")
    private String mExtraA;
    @DatabaseField(columnName = "ZEXTRAB")
    private String mExtraB;
    @DatabaseField(columnName = "ZEXTRA4")
    private String mExtra4;
    @DatabaseField(columnName = "ZEXTRA5")
    private String mExtra5;
    @DatabaseField(columnName = "ZHTML")
    private String mHtml;
    /** Comma-separated tags, e.g. "$landing,$buyable". */
    @DatabaseField(columnName = "ZTAGS")
    private String mTags;
    @DatabaseField(columnName = "ZFAVOURITEID")
    private String mFavouriteId;
    @DatabaseField(columnName = "ZCANBESHARED")
    private boolean mCanBeShared;

    /**
     * Not mapped to columns: lazily filled caches, null until the first getter call.
     */
    private List<Media> mMedia;
    private List<Image> mImages;

    @Override
    Pivot<Item> pivot() {
        return PIVOT;
    }

    public int getType() {
        return mType;
    }

    /** The parent item; only its pk is loaded (refresh it, or use Items.getAncestorItem). */
    public Item getParent() {
        return mParent;
    }

    public Poi getPoi() {
        return mPoi;
    }

    public void setPoi(Poi poi) {
        mPoi = poi;
    }

    public int getOrderNum() {
        return mOrderNum;
    }

    public String getTranslatedTitle() {
        return mTitle;
    }

    public String getTranslatedSubtitle() {
        return mSubtitle;
    }

    public String getTranslatedTextValue() {
        return mTextValue;
    }

    public String getTranslatedExtraA() {
        return mExtraA;
    }

    public String getTranslatedExtraB() {
        return mExtraB;
    }

    public String getTranslatedHtml() {
        return mHtml;
    }

    public String getExtra4() {
        return mExtra4;
    }

    public String getExtra5() {
        return mExtra5;
    }

    public boolean hasTags(String tag) {
        // Splits on commas with any surrounding spaces and needs an exact match: "$landing ,
        // $buyable" has "$buyable", but "$buy" does not match, and null tags give false.
        return mTags != null && Arrays.asList(mTags.split("\\s*,\\s*")).contains(tag);
    }

    public String getFavouriteId() {
        return mFavouriteId;
    }

    public void setFavouriteId(String favouriteId) {
        mFavouriteId = favouriteId;
    }

    public boolean canBeShared() {
        return mCanBeShared;
    }

    /** Media rows of this item (ZMEDIA.ZITEM), loaded once. */
    public List<Media> getMedia() {
        if (mMedia == null) {
            // Ordered by ZORDERNUM; the cached list does not see rows changed after the first
            // call.
            mMedia = Media.PIVOT.queryForEq("ZITEM", mPk, "ZORDERNUM");
        }
        return mMedia;
    }

    /** Images of this item (ZIMAGE.ZITEM) by ZORDERNUM, loaded once. */
    public List<Image> getImages() {
        if (mImages == null) {
            // Cached like getMedia; the owning column here is ZIMAGE.ZITEM.
            mImages = Image.PIVOT.queryForEq("ZITEM", mPk, "ZORDERNUM");
        }
        return mImages;
    }

    /** Performances of this item by date. */
    public List<Rerun> getReruns() {
        // Not cached, so each call runs a fresh query; ZDATE strings in yyyy-MM-dd HH:mm sort
        // chronologically because every part is fixed-width with the year first.
        return Rerun.PIVOT.queryForEq("ZITEM", mPk, "ZDATE");
    }
}
