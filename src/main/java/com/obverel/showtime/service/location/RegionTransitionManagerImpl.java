/*
 * Records region entrances and exits in LocationStore. The stored IN/OUT state filters out
 * repeated reports, the entrance date drives the once-a-day analytics, and the notification date
 * limits the info notification to one a day. No notification is built here: an entrance sends a
 * package-local REGION_ENTRANCE broadcast carrying the info item's pk.
 */
package com.obverel.showtime.service.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.LocationRegion;
import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.service.location.RegionTransitionManager;
import com.obverel.juice.store.LocationStore;
import com.obverel.showtime.common.util.Analytics;
import com.obverel.showtime.common.util.Constants;

/**
 * Region rules: a transition counts only when the state changes (the monitors report some twice);
 * the first entrance of a day is tracked; an entrance asks RegionEntranceReceiver for a notification
 * at most once a day, when the region's place has an item tagged "$region".
 */
public class RegionTransitionManagerImpl implements RegionTransitionManager {

    private Context mContext;
    private LocationStore mLocationStore;
    private AnalyticsManager mAnalyticsManager;

    public RegionTransitionManagerImpl(Context context, LocationStore locationStore, AnalyticsManager analyticsManager) {
        mContext = context;
        mLocationStore = locationStore;
        mAnalyticsManager = analyticsManager;
    }

    @Override
    public void didEnterRegion(LocationRegion region) {
        if (region == null || mLocationStore.getRegionState(region) == LocationRegion.State.IN) {
            return;
        }
        // State is set before anything else, so a repeated enter report returns early at the check
        // above.
        mLocationStore.setRegionState(region, LocationRegion.State.IN);
        // Checked before saveRegionEntrance below; saving first would make every entrance look
        // already seen today, and nothing would be tracked.
        if (!mLocationStore.hasEnteredRegionToday(region)) {
            Bundle params = new Bundle();
            params.putString(Analytics.Param.REGION_NAME, region.getName());
            mAnalyticsManager.trackEvent(Analytics.Event.REGION, params);
        }
        mLocationStore.saveRegionEntrance(region);

        Item infoItem = findInfoItem(region);
        if (infoItem != null && !mLocationStore.hasNotifiedToday(region)) {
            // The date is stored before broadcasting, so the same day's next entrance finds
            // hasNotifiedToday true.
            mLocationStore.setNotificationDate(region, System.currentTimeMillis());
            mContext.sendBroadcast(new Intent(Constants.REGION_ENTRANCE).setPackage(mContext.getPackageName())
                    .putExtra(Constants.EXTRA_REGION_ITEM_PK, infoItem.getPk())
                    .putExtra(Constants.EXTRA_REGION_INFO_ITEM_TAG, Constants.REGION_INFO_ITEM_TAG));
        }
    }

    @Override
    public void didExitRegion(LocationRegion region) {
        // Only IN becomes OUT; an exit for a region in any other state leaves it unchanged.
        if (region != null && mLocationStore.getRegionState(region) == LocationRegion.State.IN) {
            mLocationStore.setRegionState(region, LocationRegion.State.OUT);
        }
    }

    private Item findInfoItem(LocationRegion region) {
        if (region.getPoi() == null) {
            return null;
        }
        // Items of the region's place come ordered by ordernum, so the lowest-ordered item tagged
        // as region info is the one returned.
        for (Item item : Item.PIVOT.queryForEq(Constants.ITEM_COLUMN_POI, region.getPoi().getPk(),
                Constants.ITEM_COLUMN_ORDERNUM)) {
            if (item.hasTags(Constants.REGION_INFO_ITEM_TAG)) {
                return item;
            }
        }
        return null;
    }
}
