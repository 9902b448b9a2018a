/*
 * A seat map view that draws a status legend in a three-column grid and shows an HTML seat map in
 * a WebView. initView turns on JavaScript and registers a bridge object under the name "sht",
 * through which page script reports seat taps as JSON. The bridge parses each tap into a Place and
 * forwards it to the listener set through setPlaceSelectedListener. renderViewModel loads the map
 * HTML and, once the page has finished, calls the page's drawMap with the map data.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.gridlayout.widget.GridLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obverel.juice.model.Place;
import com.obverel.showtime.R;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatStatusViewModel;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatsSelectionMapViewModel;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatsSelectionViewModel;

import java.io.IOException;
import java.util.List;

public class SeatsSelectionMapView extends SeatsSelectionView {

    private GridLayout mStatusContainer;
    private WebView mPlaceMap;
    private PlaceSelectedListener mListener;

    public SeatsSelectionMapView(Context context) {
        super(context);
    }

    public SeatsSelectionMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsSelectionMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void initView() {
        mStatusContainer = (GridLayout) findViewById(R.id.status_container);
        mPlaceMap = (WebView) findViewById(R.id.place_map);

        mPlaceMap.setBackgroundColor(mThemeManager.getColor("seats_places_backgroundColor"));
        WebSettings webSettings = mPlaceMap.getSettings();
        // Registered here, before any page is loaded, so script in the map page can call
        // sht.onPlaceSelected.
        mPlaceMap.addJavascriptInterface(new SeatsPlaceMapJavascriptInterface(), "sht");
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
    }

    public void setPlaceSelectedListener(PlaceSelectedListener placeSelectedListener) {
        mListener = placeSelectedListener;
    }

    @Override
    public void renderViewModel(SeatsSelectionViewModel viewModel) {
        SeatsSelectionMapViewModel mapViewModel = (SeatsSelectionMapViewModel) viewModel;
        if (mapViewModel.hasStatusList()) {
            // Clearing first means a repeated render replaces the legend instead of adding to it.
            mStatusContainer.removeAllViews();
            List<SeatStatusViewModel> statusViewModels = mapViewModel.getStatusList();
            for (int i = 0; i < statusViewModels.size(); i++) {
                addLegendItem(statusViewModels.get(i), i);
            }
            mStatusContainer.setVisibility(View.VISIBLE);
        }
        if (mapViewModel.canResetPlacesMapZoom()) {
            // Applies the fit-to-page settings from initView again and zooms out, for renders
            // where the model asks for the zoom to be reset.
            mPlaceMap.setInitialScale(1);
            mPlaceMap.getSettings().setLoadWithOverviewMode(true);
            mPlaceMap.getSettings().setUseWideViewPort(true);
            mPlaceMap.zoomOut();
        }
        if (mapViewModel.hasPlaceMap()) {
            // A new client is set on each render that has a map, so drawMap runs only after this
            // HTML has finished loading. The map data is joined into the call as raw text, so it
            // has to already be a valid JavaScript expression, such as a JSON literal.
            mPlaceMap.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    mPlaceMap.evaluateJavascript("drawMap(" + mapViewModel.getPlaceMapData() + ")", null);
                }
            });
            mPlaceMap.loadDataWithBaseURL(null, mapViewModel.getPlaceMap(), "text/html", "UTF-8", null);
        }
    }

    /**
     * Items fill the grid three to a row: row = position / 3 and column = position % 3, so
     * position 4 goes to row 1, column 1. The circle's background must be a GradientDrawable, or
     * the cast throws.
     */
    private void addLegendItem(SeatStatusViewModel seatStatusViewModel, int position) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.list_item_status, mStatusContainer, false);
        CustomFontTextView title = (CustomFontTextView) item.findViewById(R.id.status_title);
        View circle = item.findViewById(R.id.status_circle);
        ((GradientDrawable) circle.getBackground()).setColor(mThemeManager.getColor(seatStatusViewModel.getColorThemeKey()));
        title.setText(seatStatusViewModel.getTitleRes());
        GridLayout.LayoutParams gridLayoutParams = new GridLayout.LayoutParams(
                GridLayout.spec(position / 3, GridLayout.LEFT),
                GridLayout.spec(position % 3, GridLayout.LEFT));
        mStatusContainer.addView(item, gridLayoutParams);
    }

    @Override
    int getLayout() {
        return R.layout.fragment_seats_selection_map;
    }

    /**
     * Its methods are called from page script on a WebView thread, not on the UI thread.
     */
    private class SeatsPlaceMapJavascriptInterface {

        private ObjectMapper mMapper = new ObjectMapper();

        @JavascriptInterface
        public void onPlaceSelected(String place, boolean isSelected) {
            // If parsing fails, the error is logged and the listener receives a null place with
            // the flag. mListener is not null-checked, so it has to be set before the page can
            // report a tap.
            Place mapPlace = null;
            try {
                mapPlace = mMapper.readValue(place, Place.class);
            } catch (IOException e) {
                Log.e(getClass().getSimpleName(), e.getMessage(), e);
            }
            mListener.onPlaceSelected(mapPlace, isSelected);
        }

    }

    interface PlaceSelectedListener {
        void onPlaceSelected(Place place, boolean isSelected);
    }

}
