/*
 * Full-screen fragment that pages through the image URLs in its arguments, with a counter made
 * from the 1-based page number and the total. It injects itself before inflating, because the
 * background colour already needs the ThemeManager. The pager starts at the optional "position"
 * argument.
 */
package com.obverel.showtime.common.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailPagerAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Full-screen pictures (args "imageUrls", a String ArrayList, and optional "position").
 */
public class GalleryView extends TransitionAnimatorFragment {

    public static final String TAG = GalleryView.class.getSimpleName();

    @Inject ThemeManager mThemeManager;

    public static GalleryView newInstance(Bundle args) {
        GalleryView view = new GalleryView();
        view.setArguments(args);
        return view;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Black is the fallback when the theme gives no gallery background colour.
        view.setBackgroundColor(mThemeManager.getColor("gallery_backgroundColor", Color.BLACK));
        // The list must be present: its size is the counter's total on every page.
        List<String> imageUrls = getArguments().getStringArrayList("imageUrls");
        TextView counter = view.findViewById(R.id.gallery_counter);
        ViewPager pager = view.findViewById(R.id.gallery_pager);
        pager.setAdapter(new CardDetailPagerAdapter(getActivity(), imageUrls, false, null));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based and the counter is 1-based: page 2 of 5 URLs shows 3 and 5.
                counter.setText(getString(R.string.gallery_counter, position + 1, imageUrls.size()));
            }
        });
        // getInt returns 0 when "position" is missing, so the gallery then opens on the first
        // picture.
        int position = getArguments().getInt("position");
        pager.setCurrentItem(position);
        // ViewPager does not report a page that is already showing, as with position 0, so the
        // counter is also set here directly.
        counter.setText(getString(R.string.gallery_counter, position + 1, imageUrls.size()));
        return view;
    }
}
