package com.obverel.showtime.module.map.interactor;

import android.os.Bundle;

public interface MapInteractor {

    /** Loads the item ("itemId") and its places, or the place "poiId"; the callback runs on the main thread. */
    void fetchMapData(Bundle args, MapInteractorCallback callback);
}
