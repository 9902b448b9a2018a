/*
 * Runs the map screen's presentation logic inside a retained Fragment. onAttach takes the host
 * context as the router. onActivityCreated builds a map component from MainActivity's component,
 * injects the interactor and view model factory, and then starts loading. Loading asks the
 * interactor for map data using the fragment arguments; the callback converts the result into a
 * view model and renders it on the MapView the activity finds by tag. Permission results from the
 * router decide whether to show the user's location or a permission message.
 */
package com.obverel.showtime.module.map.presenter;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.module.map.builder.DaggerMapComponent;
import com.obverel.showtime.module.map.builder.MapModule;
import com.obverel.showtime.module.map.interactor.MapInteractor;
import com.obverel.showtime.module.map.interactor.MapInteractorCallback;
import com.obverel.showtime.module.map.presenter.model.MapPresenterModel;
import com.obverel.showtime.module.map.router.MapRouter;
import com.obverel.showtime.module.map.view.MapView;
import com.obverel.showtime.module.map.view.model.MapViewModelFactory;

import javax.inject.Inject;

public class MapPresenterImpl extends Fragment implements MapPresenter {

    /**
     * Stays null until injection in onActivityCreated, so no content method may run before that.
     */
    @Inject
    MapInteractor mInteractor;

    @Inject
    MapViewModelFactory mViewModelFactory;

    /**
     * Set to the host in onAttach and to the dummy router in onDetach.
     */
    private MapRouter mRouter;

    /**
     * Copies the caller's entries into a new Bundle so later changes to the caller's Bundle do not
     * alter the fragment's arguments. setRetainInstance keeps this instance, and its injected
     * fields, across activity recreation.
     */
    public static MapPresenterImpl newInstance(Bundle bundle) {
        MapPresenterImpl fragment = new MapPresenterImpl();
        fragment.setRetainInstance(true);
        Bundle args = new Bundle();
        args.putAll(bundle);
        fragment.setArguments(args);
        return fragment;
    }

    // LIFECYCLE

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement MapRouter; otherwise this cast throws
        // ClassCastException.
        mRouter = (MapRouter) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must finish before loadContent, because updateContent uses mInteractor. The
        // host must also be a MainActivity for this cast to work.
        DaggerMapComponent.builder()
                .mainActivityComponent(((MainActivity) getActivity()).getComponent())
                .mapModule(new MapModule())
                .build()
                .inject(this);

        loadContent();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the reference to the detached host so later router calls do not reach it.
        mRouter = MapRouter.DUMMY_ROUTER;
    }

    // PUBLIC METHODS

    @Override
    public void loadContent() {
        updateContent();
    }

    @Override
    public void updateContent() {
        // A new callback is created for each request; its result goes to the private
        // updateContent(model) overload.
        mInteractor.fetchMapData(getArguments(), new MapInteractorCallbackImpl());
    }

    private void updateContent(MapPresenterModel model) {
        MapView mapView = getMapView();
        // The view is skipped when the fragment is detached or the activity has no MapView under
        // its tag.
        if(mapView != null){
            mapView.renderViewModel(mViewModelFactory.create(model.getItem(), model.getPoiList()));
        }
    }

    @Override
    public void showDirections(double latitude, double longitude) {
        // The coordinates and a fixed extra parameter string are passed on to the router, which
        // shows the directions.
        mRouter.showDirections(latitude, longitude, "&dirflg=d");
    }

    @Override
    public void removeModalMap() {
        mRouter.removeMapForPurchase();
    }

    @Override
    public void askPermissionToUpdateMyLocation() {
        // The router reports the result through the three onPermission callbacks below.
        mRouter.askPermission(Manifest.permission.ACCESS_FINE_LOCATION, MapRouter.ACCESS_FINE_LOCATION_REQUEST_CODE);
    }

    @Override
    public void onPermissionGranted() {
        updateMyLocation();
    }

    @Override
    public void onPermissionNotGranted() {
        // Do nothing
    }

    @Override
    public void onPermissionNeverGranted() {
        updateMyLocationPermissionMessage();
    }

    private void updateMyLocation() {
        MapView mapView = getMapView();
        if(mapView != null){
            mapView.renderMyLocation();
        }
    }

    private void updateMyLocationPermissionMessage(){
        MapView mapView = getMapView();
        if(mapView != null){
            mapView.renderMyLocationPermissionMessage();
        }
    }

    private MapView getMapView() {
        MainActivity activity = (MainActivity) getActivity();
        // Returns null while no activity is attached. Otherwise the tagged view is cast to
        // MapView.
        return activity != null ? (MapView) activity.getView(MapView.TAG) : null;
    }

    // MAP INTERACTOR CALLBACK IMPLEMENTATION

    private class MapInteractorCallbackImpl implements MapInteractorCallback {
        @Override
        public void onFetchMapDataFinished(MapPresenterModel model) {
            updateContent(model);
        }
    }
}
