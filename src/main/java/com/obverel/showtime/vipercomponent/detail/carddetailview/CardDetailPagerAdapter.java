/*
 * ViewPager adapter that shows one ImageView for each url in the list it was given. Pages are
 * built on demand in instantiateItem, which loads the url through Glide and uses a themed
 * placeholder both while loading and on failure; destroyItem removes them again. The page view
 * itself is the key object, so isViewFromObject compares by identity.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.service.theme.ThemeManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages of images loaded from urls; a tap reports the page position.
 */
public class CardDetailPagerAdapter extends PagerAdapter {

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    @Inject ThemeManager mThemeManager;

    private Activity mActivity;
    private List<String> mImageUrls;
    private boolean mCrop;
    private OnImageClickListener mListener;

    public CardDetailPagerAdapter(Activity activity, List<String> imageUrls, boolean crop,
                                  OnImageClickListener listener) {
        ((Application) activity.getApplication()).getComponent().inject(this);
        mActivity = activity;
        mImageUrls = imageUrls;
        mCrop = crop;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // The list is read live and not copied, so its size must not change without a
        // notifyDataSetChanged call on this adapter.
        return mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(mCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        Drawable placeholder = mThemeManager.getDrawable("cardDetail_image_placeholder",
                "cardDetail_image_placeholderColor");
        Glide.with(mActivity).load(mImageUrls.get(position)).placeholder(placeholder)
                .error(placeholder).into(imageView);
        if (mListener != null) {
            // Without a listener the page gets no click handler at all; the captured value is the
            // page index, so tapping the third image reports 2.
            imageView.setOnClickListener(v -> mListener.onImageClick(position));
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
