/*
 * Receives the loaded map model from MapInteractor.fetchMapData.
 */
package com.obverel.showtime.module.map.interactor;

import com.obverel.showtime.module.map.presenter.model.MapPresenterModel;

public interface MapInteractorCallback {

    void onFetchMapDataFinished(MapPresenterModel model);
}
