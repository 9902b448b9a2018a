/*
 * Maps ZLOCATIONREGION rows, each tied to a place whose full row loads with the region. Geofence
 * values are boxed so a missing value reads null instead of 0, and only the beacon UUID can be
 * changed in memory.
 */
package com.obverel.juice.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A monitored region of a place: type 1 beacon (UUID), type 2 geofence (centre and radius).
 */
@DatabaseTable(tableName = "ZLOCATIONREGION")
public class LocationRegion extends Model<LocationRegion> {

    public static final Pivot<LocationRegion> PIVOT = new Pivot<>(LocationRegion.class);

    /** Stored by ordinal: keep the order. */
    public enum State { IN, OUT }

    @DatabaseField(columnName = "ZNAME")
    private String mName;
    @DatabaseField(columnName = "ZTYPE")
    private int mType;
    @DatabaseField(columnName = "ZBEACONUUID")
    private String mBeaconUuid;
    /**
     * Boxed Double: a NULL column reads as null rather than 0.0, so callers must check before
     * unboxing.
     */
    @DatabaseField(columnName = "ZGEOFENCELATITUDE")
    private Double mGeofenceLatitude;
    @DatabaseField(columnName = "ZGEOFENCELONGITUDE")
    private Double mGeofenceLongitude;
    @DatabaseField(columnName = "ZGEOFENCERADIUS")
    private Double mGeofenceRadius;
    /**
     * foreignAutoRefresh fills the whole Poi as each region is read, at one extra query per
     * region.
     */
    @DatabaseField(columnName = "ZPOI", foreign = true, foreignAutoRefresh = true)
    private Poi mPoi;

    @Override
    Pivot<LocationRegion> pivot() {
        return PIVOT;
    }

    public String getName() {
        return mName;
    }

    public int getType() {
        return mType;
    }

    public String getBeaconUuid() {
        return mBeaconUuid;
    }

    /**
     * The change stays in memory until the region is saved through PIVOT.
     */
    public void setBeaconUuid(String beaconUuid) {
        mBeaconUuid = beaconUuid;
    }

    public Double getGeofenceLatitude() {
        return mGeofenceLatitude;
    }

    public Double getGeofenceLongitude() {
        return mGeofenceLongitude;
    }

    public Double getGeofenceRadius() {
        return mGeofenceRadius;
    }

    public Poi getPoi() {
        return mPoi;
    }
}
