/*
 * Drives the list map as a retained fragment without a view of its own. It loads the groups
 * through ListMapInteractor, keeps the chosen group index and renders that group into the map view
 * the activity finds by tag. The choice screen receives the group titles and the current index,
 * and reports back through selectChoice, which re-renders. Router calls reach the attached
 * activity, and MapRouter.DUMMY_ROUTER at other times.
 */
package com.obverel.showtime.vipercomponent.listmap.listmappresenter;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.module.map.router.MapRouter;
import com.obverel.showtime.module.map.view.MapView;
import com.obverel.showtime.module.map.view.model.MapViewModel;
import com.obverel.showtime.vipercomponent.listmap.ListMapPresenter;
import com.obverel.showtime.vipercomponent.listmap.listmapinteractor.ListMapInteractor;
import com.obverel.showtime.vipercomponent.listmap.listmappresenter.model.ListMapPresenterModel;

/**
 * List map presenter, a retained headless fragment; the host activity routes directions and the
 * location permission (MapRouter).
 */
public class ListMapPresenterImpl extends Fragment implements ListMapPresenter {

    /**
     * Starts as DUMMY_ROUTER and is reset to it on detach, so router calls made between activities
     * never reach a destroyed activity.
     */
    private MapRouter mRouter = MapRouter.DUMMY_ROUTER;
    /**
     * Created on the first onActivityCreated only; because the instance is retained, later
     * activity recreations reuse it.
     */
    private ListMapInteractor mInteractor;
    /**
     * Null until the first fetch completes; render checks for that, and showChoices expects a
     * loaded model.
     */
    private ListMapPresenterModel mModel;
    /**
     * An index into the model's groups. It survives activity recreation and reloads, and is reset
     * to 0 when a reload has too few groups.
     */
    private int mChoice;

    public static ListMapPresenterImpl newInstance(Bundle args) {
        ListMapPresenterImpl fragment = new ListMapPresenterImpl();
        // Retaining keeps the model, the choice and the interactor across activity recreation,
        // which is why onActivityCreated guards the interactor creation.
        fragment.setRetainInstance(true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement MapRouter; the cast fails at attach otherwise.
        mRouter = (MapRouter) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mInteractor == null) {
            mInteractor = new ListMapInteractor(((MainActivity) getActivity()).getComponent().getContentStore());
        }
        // Reloads on every activity creation, so a recreated map view is rendered again from fresh
        // data.
        loadContent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRouter = MapRouter.DUMMY_ROUTER;
    }

    @Override
    public void loadContent() {
        updateContent();
    }

    @Override
    public void updateContent() {
        // Runs on the main thread after the background load. Example: with a choice of 3 and 2
        // reloaded groups, the choice becomes 0, while a choice of 1 would stay 1.
        mInteractor.fetchListMapData(getArguments(), model -> {
            mModel = model;
            mChoice = mChoice < model.getGroups().size() ? mChoice : 0;
            render();
        });
    }

    @Override
    public void showChoices() {
        // Titles are sent in group order, so the position the choice screen returns indexes the
        // same groups.
        String[] choices = new String[mModel.getGroups().size()];
        for (int i = 0; i < choices.length; i++) {
            choices[i] = mModel.getGroups().get(i).getTitle();
        }
        Bundle args = new Bundle();
        // The presenter's own tag is passed on so that the choice screen can find this presenter
        // in the activity and call selectChoice.
        args.putString("modulePresenterTag", getArguments().getString("modulePresenterTag"));
        args.putStringArray("choices", choices);
        args.putInt("choice", mChoice);
        ((MainActivity) getActivity()).getComponent().getModuleManager()
                .showModuleView(ModuleView.LIST_MAP_CHOICE, ViewAnimation.BOTTOM_UP, args);
    }

    @Override
    public void selectChoice(int index) {
        // Expects a valid index, which the choice screen supplies from the titles of the current
        // model.
        mChoice = index;
        render();
    }

    @Override
    public void showDirections(double latitude, double longitude) {
        mRouter.showDirections(latitude, longitude, Constants.Map.TRAVEL_MODE_WALKING);
    }

    @Override
    public void removeModalMap() {
        ((MainActivity) getActivity()).getComponent().getModuleManager().deactivateModule(Module.LIST_MAP_MODAL, true);
    }

    @Override
    public void askPermissionToUpdateMyLocation() {
        mRouter.askPermission(Manifest.permission.ACCESS_FINE_LOCATION, MapRouter.ACCESS_FINE_LOCATION_REQUEST_CODE);
    }

    @Override
    public void onPermissionGranted() {
        MapView view = getMapView();
        if (view != null) {
            // A grant is rendered only while a map view exists; otherwise it has no visible
            // effect.
            view.renderMyLocation();
        }
    }

    @Override
    public void onPermissionNotGranted() {
        // The map stays without the user's location.
    }

    @Override
    public void onPermissionNeverGranted() {
        MapView view = getMapView();
        if (view != null) {
            // Renders the message only while a map view exists.
            view.renderMyLocationPermissionMessage();
        }
    }

    private void render() {
        MapView view = getMapView();
        // Returns without drawing until a view exists and a model with groups is loaded. A later
        // fetch or choice draws again.
        if (view == null || mModel == null || mModel.getGroups().isEmpty()) {
            return;
        }
        MapViewModel group = mModel.getGroups().get(mChoice);
        // A new view model carries the map title and the chosen markers, so the stored groups are
        // left unchanged.
        MapViewModel viewModel = new MapViewModel(mModel.getTitle());
        viewModel.getMarkers().addAll(group.getMarkers());
        // The choice title is shown only when there is more than one group to choose between.
        if (mModel.getGroups().size() > 1) {
            viewModel.setChoiceTitle(group.getTitle());
        }
        view.renderViewModel(viewModel);
    }

    /** Null when detached or before the view is added. */
    private MapView getMapView() {
        MainActivity activity = (MainActivity) getActivity();
        // The map view is found through the tag in the arguments, so the presenter holds no
        // reference to it.
        return activity != null ? (MapView) activity.getView(getArguments().getString("modulePrimaryViewTag")) : null;
    }
}
