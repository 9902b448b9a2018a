/*
 * Binds raised card cells with an image, title and subtitle, where the whole cell, the image and
 * the info area share the width derived from the inherited image height and the style's aspect
 * ratio. Text styling, card color and elevation are applied once when a holder is created. Each
 * bind only sets widths, text and selection, and starts a Glide load with no crop or rounding.
 */
package com.obverel.showtime.common.widget.carousel;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.obverel.showtime.R;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselItemViewModel;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselStyle;

/**
 * Class that wraps all the needed logic for the Nicholson Carousel type.
 */

class NicholsonCarouselViewAdapter extends BaseCarouselViewAdapter {

    private int mViewWidth;
    private int mImageWidth;

    NicholsonCarouselViewAdapter(@NonNull Activity activity, @NonNull CardCarouselStyle style) {
        super(activity, style);
    }

    @Override
    int getViewWidth(int minorAxis) {
        // Truncates rather than rounding up, so 300 / 0.7 = 428.57 becomes 428; every call
        // recomputes the value and overwrites mImageWidth.
        mImageWidth = Double.valueOf(minorAxis / mStyle.getCellImageAspectRatio()).intValue();
        return mImageWidth;
    }

    @Override
    ViewHolder createViewHolder(@NonNull View view){
        ViewHolder holder = new NicholsonCarouselViewAdapter.ViewHolder(view);
        // Styling is applied here once per holder, so recycled holders keep it and binding does
        // not repeat it.
        mThemeManager.applyTheme(holder.title, mStyle.getCellTitleFont(), mStyle.getCellTitleColor(), mStyle.getCellTitleSize(),
                mStyle.getCellSelectedTitleFont(), mStyle.getCellSelectedTitleColor(), mStyle.getCellSelectedTitleSize(), true);
        mThemeManager.applyTheme(holder.subtitle, mStyle.getCellSubtitleFont(), mStyle.getCellSubtitleColor(), mStyle.getCellSubtitleSize(), true);
        holder.card.setBackgroundColor(mThemeManager.getColor(mStyle.getCellInfoBackgroundColor(), 0));
        // ViewCompat.setElevation takes pixels, so this value is not scaled by screen density.
        ViewCompat.setElevation(holder.card, 10);
        return holder;
    }

    @Override
    void renderViewModel(@NonNull BaseCarouselViewAdapter.ViewHolder holder, @NonNull CardCarouselItemViewModel item, boolean itemSelected) {
        if (mImageWidth == 0) {
            mImageWidth = Double.valueOf(mImageHeight / mStyle.getCellImageAspectRatio()).intValue();
        }

        // getViewWidth(mImageHeight) yields the same number as the image width above, so the cell,
        // image and info views end up equally wide.
        if (mViewWidth == 0) {
            mViewWidth = getViewWidth(mImageHeight);
        }

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.view.getLayoutParams().width = mViewWidth;
        viewHolder.image.getLayoutParams().width = mImageWidth;
        viewHolder.info.getLayoutParams().width = mImageWidth;
        viewHolder.title.setText(item.getTitle());
        viewHolder.subtitle.setText(item.getSubtitle());
        viewHolder.title.setSelected(itemSelected);
        viewHolder.image.setSelected(itemSelected);
        // Nothing checks hasImage here: every item's URL goes to Glide, and the style placeholder
        // shows while loading and on error.
        Glide
            .with(mContext)
            .load(item.getImageUrl())
            .asBitmap()
            .override(mImageWidth, mImageHeight)
            .placeholder(mStyle.getCellImagePlaceholder())
            .error(mStyle.getCellImagePlaceholder())
            .dontAnimate()
            .into(holder.image);
    }

    @Override
    int getLayoutResource() {
        return R.layout.widget_carousel_item_nicholson;
    }

    private static class ViewHolder extends BaseCarouselViewAdapter.ViewHolder {
        View card;
        View info;
        CustomFontTextView subtitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            info = itemView.findViewById(R.id.info);
            subtitle = itemView.findViewById(R.id.subtitle);
        }
    }
}
