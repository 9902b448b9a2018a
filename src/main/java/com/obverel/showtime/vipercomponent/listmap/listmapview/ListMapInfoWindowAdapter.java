/*
 * Builds the custom view that the Google Maps API shows as a list-map marker's info window, with
 * the marker's title and snippet as title and subtitle. The constructor injects a ThemeManager and
 * reads the corner radius and direction icon once. Each getInfoWindow call inflates a fresh layout
 * and applies those cached values, plus font themes, to it. Because getInfoWindow always returns a
 * view, the map never falls back to getInfoContents.
 */
package com.obverel.showtime.vipercomponent.listmap.listmapview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

public class ListMapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter
{
    @Inject
    ThemeManager mThemeManager;

    private LayoutInflater mInflater;
    private float mInfoWindowThemeRadius;
    private Drawable mDirectionIcon;

    ListMapInfoWindowAdapter(Activity activity)
    {
        ((Application) activity.getApplication()).getComponent().inject(this);
        mInflater = LayoutInflater.from(activity);
        // The injection on the line above must finish first, since mThemeManager is null until
        // then; the radius and icon are read once here and reused for every marker.
        mInfoWindowThemeRadius = mThemeManager.getFloatPixelSize("listMap_marker_info_radius");
        mDirectionIcon = mThemeManager.getDrawable("listMap_marker_info_directionButtonImage", "listMap_marker_info_directionButtonImageColor" );
    }

    @Override
    public View getInfoWindow(Marker marker)
    {
        // Inflating with a null parent gives a new detached view on each call, so markers never
        // share text or visibility state.
        View infoWindowView = mInflater.inflate(R.layout.info_window_list_map, null);

        // The layout's info_container background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable infoContainerDrawable = (GradientDrawable) infoWindowView.findViewById(R.id.info_container).getBackground();
        infoContainerDrawable.setCornerRadius(mInfoWindowThemeRadius);

        CustomFontTextView titleView = (CustomFontTextView) infoWindowView.findViewById(R.id.title);
        CustomFontTextView subtitleView = (CustomFontTextView) infoWindowView.findViewById(R.id.subtitle);
        ImageView directionsIconView = (ImageView) infoWindowView.findViewById(R.id.directions_icon);

        mThemeManager.applyTheme(titleView, "listMap_marker_info_titleFont", "listMap_marker_info_titleColor", "listMap_marker_info_titleSize", true);
        mThemeManager.applyTheme(subtitleView, "listMap_marker_info_subtitleFont", "listMap_marker_info_subtitleColor", "listMap_marker_info_subtitleSize", true);


        // An empty or null title leaves the title view at the layout's own visibility; the snippet
        // check below works the same way.
        if(!TextUtils.isEmpty(marker.getTitle()))
        {
            titleView.setText(marker.getTitle());
            titleView.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(marker.getSnippet()))
        {
            subtitleView.setText(marker.getSnippet());
            subtitleView.setVisibility(View.VISIBLE);
        }
        // The one cached Drawable instance is set on every window built.
        directionsIconView.setImageDrawable(mDirectionIcon);

        return infoWindowView;
    }

    // This should only be used in the case of wanting to completely customise both the window and the contents
    @Override
    public View getInfoContents(Marker marker)
    {
        // The map only calls this when getInfoWindow returns null, which the code above never
        // does.
        return null;
    }
}
