/*
 * Supplies what location features need from the application component: the location manager, the
 * location store and the region transition manager.
 */
package com.obverel.juice.app;

import com.obverel.juice.service.location.LocationManager;
import com.obverel.juice.service.location.RegionTransitionManager;
import com.obverel.juice.store.LocationStore;

public interface LocationApplicationComponent {

    LocationManager getLocationManager();

    LocationStore getLocationStore();

    RegionTransitionManager getRegionTransitionManager();
}
