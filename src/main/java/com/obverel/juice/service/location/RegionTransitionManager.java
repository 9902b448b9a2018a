package com.obverel.juice.service.location;

import com.obverel.juice.model.LocationRegion;

/** Receives region transitions from the monitors; a null region is ignored. */
public interface RegionTransitionManager {

    void didEnterRegion(LocationRegion region);

    void didExitRegion(LocationRegion region);
}
