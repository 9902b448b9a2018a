/*
 * Fragment that shows a themed toolbar and a map with one marker per place. onCreateView finds the
 * toolbar views. onActivityCreated injects the theme manager, styles the toolbar and asks for the
 * map asynchronously. The map and the view model can arrive in either order, so render() draws
 * only once both are set and is called from both onMapReady and renderViewModel. The presenter is
 * found through MainActivity by a tag from the arguments, and every use checks it for null.
 * Subclasses change behaviour through isClosable, isModal, createInfoWindowAdapter and
 * getThemePrefix.
 */
package com.obverel.showtime.module.map.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.module.map.presenter.MapPresenter;
import com.obverel.showtime.module.map.view.model.MapMarkerViewModel;
import com.obverel.showtime.module.map.view.model.MapViewModel;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

/**
 * Map screen: a toolbar and the map with a marker per place. A tap on an info window asks for the
 * directions; the user's location shows once the location permission is granted.
 */
public class MapViewImpl extends Fragment implements MapView, OnMapReadyCallback {

    /**
     * Set by the injection in onActivityCreated; it is null before that.
     */
    @Inject
    protected ThemeManager mThemeManager;

    /**
     * Protected so subclasses can reach the action button.
     */
    protected TextView mActionButton;
    private View mToolbar;
    private View mToolbarLine;
    private TextView mTitle;
    private TextView mBackButton;
    /**
     * Null until onMapReady; render() and renderMyLocation() check it.
     */
    private GoogleMap mMap;
    /**
     * Latest model from the presenter; null until renderViewModel() is first called.
     */
    private MapViewModel mViewModel;

    public static MapViewImpl newInstance(Bundle args) {
        MapViewImpl fragment = new MapViewImpl();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbarLine = view.findViewById(R.id.toolbar_line);
        mTitle = view.findViewById(R.id.toolbar_title);
        mBackButton = view.findViewById(R.id.back_button);
        mActionButton = view.findViewById(R.id.action_button);
        // isClosable() is asked once, when the view is created.
        mBackButton.setVisibility(isClosable() ? View.VISIBLE : View.GONE);
        mBackButton.setOnClickListener(button -> {
            MapPresenter presenter = getPresenter();
            // A modal map is closed by its presenter when one is found. Otherwise, or if the
            // presenter lookup gives null, the tap acts as the activity's back press.
            if (isModal() && presenter != null) {
                presenter.removeModalMap();
            } else {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        // The injection just above sets mThemeManager, which the lines below need. The prefix
        // selects the theme keys: for example, "map" gives "map_navigationBar_backgroundColor".
        String prefix = getThemePrefix();
        mToolbar.setBackgroundColor(mThemeManager.getColor(prefix + "_navigationBar_backgroundColor"));
        mToolbarLine.setBackgroundColor(mThemeManager.getColor(prefix + "_navigationBar_lineColor"));
        // The title, back button and action button all get the same font, colour and size keys.
        for (TextView text : new TextView[]{mTitle, mBackButton, mActionButton}) {
            mThemeManager.applyTheme(text, prefix + "_navigationBar_titleFont", prefix + "_navigationBar_titleColor",
                    prefix + "_navigationBar_titleSize");
        }
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored before render() so its null check passes.
        mMap = map;
        // With the default null adapter, the map uses its standard info window.
        map.setInfoWindowAdapter(createInfoWindowAdapter());
        // A tap on a marker's info window asks the presenter for directions to that marker's
        // position; nothing happens without a presenter.
        map.setOnInfoWindowClickListener(marker -> {
            MapPresenter presenter = getPresenter();
            if (presenter != null) {
                presenter.showDirections(marker.getPosition().latitude, marker.getPosition().longitude);
            }
        });
        // Draws a view model that arrived before the map; otherwise this returns without drawing.
        render();
        // Posted: the presenter is added in the same transaction, after this view.
        mToolbar.post(() -> {
            // The fragment may have been removed before the posted task runs. Returning avoids
            // using a missing activity.
            if (!isAdded()) {
                return;
            }
            MapPresenter presenter = getPresenter();
            // With the permission already granted, the user's location is shown at once. Otherwise
            // the presenter is asked to request it, and the result comes back through
            // renderMyLocation() or renderMyLocationPermissionMessage().
            if (hasLocationPermission()) {
                renderMyLocation();
            } else if (presenter != null) {
                presenter.askPermissionToUpdateMyLocation();
            }
        });
    }

    @Override
    public void renderViewModel(MapViewModel viewModel) {
        // Kept even when the map is not ready yet; onMapReady then draws it.
        mViewModel = viewModel;
        render();
    }

    @Override
    public void renderMyLocation() {
        // Enabling the location layer needs the permission, so it is checked again here. Without a
        // map this does nothing.
        if (mMap != null && hasLocationPermission()) {
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void renderMyLocationPermissionMessage() {
        // Shown when the user does not grant location access.
        Toast.makeText(getActivity(), R.string.map_locationPermissionMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Redraws the title, the action button and every marker from mViewModel; it does nothing until
     * both the map and the model exist.
     */
    private void render() {
        if (mMap == null || mViewModel == null) {
            return;
        }
        mTitle.setText(mViewModel.getTitle());
        mActionButton.setText(mViewModel.getChoiceTitle());
        // A null choice title hides the action button; any other value shows it.
        mActionButton.setVisibility(mViewModel.getChoiceTitle() != null ? View.VISIBLE : View.GONE);
        // Removes the old markers so that repeated renders do not stack them.
        mMap.clear();
        // Keeps the last marker added, which is the only one when the list has a single entry.
        Marker marker = null;
        for (MapMarkerViewModel markerViewModel : mViewModel.getMarkers()) {
            marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(markerViewModel.getLatitude(), markerViewModel.getLongitude()))
                    .title(markerViewModel.getTitle())
                    .snippet(markerViewModel.getSnippet()));
        }
        // The info window opens only when there is exactly one marker. With 3 markers none opens;
        // with 0 the marker is null.
        if (marker != null && mViewModel.getMarkers().size() == 1) {
            marker.showInfoWindow();
        }
    }

    private boolean hasLocationPermission() {
        // Checks fine location, the permission the map's location layer needs.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the toolbar shows a back/close button. */
    protected boolean isClosable() {
        // Subclasses return false to hide the back button.
        return true;
    }

    /** A modal map is closed through its presenter. */
    protected boolean isModal() {
        // The flag defaults to false when the key is missing.
        return getArguments().getBoolean("forPurchase");
    }

    protected GoogleMap.InfoWindowAdapter createInfoWindowAdapter() {
        // Null keeps the map's default info window; subclasses can supply their own.
        return null;
    }

    protected String getThemePrefix() {
        // Subclasses change this to use their own toolbar theme keys.
        return "map";
    }

    protected MapPresenter getPresenter() {
        // Uses the tag in "modulePresenterTag", or MapPresenter.TAG when the key is missing. The
        // activity may return null, so callers check the result.
        return (MapPresenter) ((MainActivity) getActivity()).getPresenter(
                getArguments().getString("modulePresenterTag", MapPresenter.TAG));
    }
}
