package com.obverel.juice.store;

import com.obverel.juice.model.LocationRegion;

import java.util.List;

/**
 * Region rows and their per-region state, dates and one-time dialog flags.
 */
public interface LocationStore {

    boolean wasBluetoothEnablingDialogShown();

    void markBluetoothEnablingDialogShown();

    boolean wasLocationEnablingDialogShown();

    void markLocationEnablingDialogShown();

    List<LocationRegion> loadAll();

    LocationRegion loadByPk(int regionPk);

    /** The first region with this beacon UUID, or null. */
    LocationRegion loadByUuid(String uuid);

    boolean hasCheckedInToday(LocationRegion region);

    void setCheckInDate(LocationRegion region, long checkInDate);

    boolean hasEnteredRegionToday(LocationRegion region);

    void saveRegionEntrance(LocationRegion region);

    LocationRegion.State getRegionState(LocationRegion region);

    void setRegionState(LocationRegion region, LocationRegion.State state);

    /** Every region reads OUT afterwards. */
    void resetState();

    boolean hasNotifiedInInterval(LocationRegion region, long interval);

    boolean hasNotifiedToday(LocationRegion region);

    void setNotificationDate(LocationRegion region, long notificationDate);
}
