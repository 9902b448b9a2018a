/*
 * Builds the Google Maps info window for a list-map marker in a variant that shows the title and a
 * themed directions text button, with no subtitle or icon. The constructor injects a ThemeManager
 * and caches the corner radius. Each getInfoWindow call inflates a new layout, rounds its
 * container with that radius and themes both text views. Since getInfoWindow always returns a
 * view, the map does not consult getInfoContents.
 */
package com.obverel.showtime.vipercomponent.listmap.listmapview;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

public class WhitakerListMapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter
{
    @Inject
    ThemeManager mThemeManager;

    private LayoutInflater mInflater;
    private float mInfoWindowThemeRadius;

    WhitakerListMapInfoWindowAdapter(Activity activity)
    {
        ((Application) activity.getApplication()).getComponent().inject(this);
        mInflater = LayoutInflater.from(activity);
        // This needs the injection above to have set mThemeManager; only the radius is cached,
        // while the text themes are applied on each call.
        mInfoWindowThemeRadius = mThemeManager.getFloatPixelSize("listMap_marker_info_radius");
    }

    @Override
    public View getInfoWindow(Marker marker)
    {
        // A null parent yields a new detached view for each marker.
        View infoWindowView = mInflater.inflate(R.layout.info_window_list_map_whitaker, null);

        // This throws ClassCastException unless the layout's info_container background is a
        // GradientDrawable.
        GradientDrawable infoContainerDrawable = (GradientDrawable) infoWindowView.findViewById(R.id.info_container).getBackground();
        infoContainerDrawable.setCornerRadius(mInfoWindowThemeRadius);

        CustomFontTextView titleView = (CustomFontTextView) infoWindowView.findViewById(R.id.title);
        CustomFontTextView directionsButtonView = (CustomFontTextView) infoWindowView.findViewById(R.id.directions_button);

        mThemeManager.applyTheme(titleView,
                "listMap_marker_info_titleFont", "listMap_marker_info_titleColor", "listMap_marker_info_titleSize", true);
        // The directions button's text is not set here, so it comes from the layout; only its
        // font, colour and size are themed.
        mThemeManager.applyTheme(directionsButtonView,
                "listMap_marker_info_directionTextFont", "listMap_marker_info_directionTextColor", "listMap_marker_info_directionTextSize", true);


        // With an empty title, the view keeps the layout's visibility.
        if(!TextUtils.isEmpty(marker.getTitle()))
        {
            titleView.setText(marker.getTitle());
            titleView.setVisibility(View.VISIBLE);
        }

        // The marker's snippet is never read, so it does not appear in this window.
        return infoWindowView;
    }

    // This should only be used in the case of wanting to completely customise both the window and the contents
    @Override
    public View getInfoContents(Marker marker)
    {
        // The map reaches this only if getInfoWindow returns null, which it never does here.
        return null;
    }
}
