/*
 * Binds carousel cells that show an image, a title and a subtitle filled from the item's free
 * field A, all sized to one width. That width comes from the cell height and the style's image
 * aspect ratio and is computed once, either on the first getViewWidth call or the first bind. Each
 * bind themes both texts, recolors the border view's state-list background, and mirrors the
 * selection flag onto title, subtitle and border. Images load through a Glide manager tied to the
 * application context, center-cropped with rounded corners, or the placeholder is shown when the
 * item has none.
 */
package com.obverel.showtime.common.widget.carousel;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obverel.showtime.R;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselItemViewModel;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselStyle;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Class that wraps all the needed logic for the Streep Carousel type.
 */

class StreepCarouselViewAdapter extends BaseCarouselViewAdapter {

    /**
     * Cached cell width in pixels, where 0 means not yet computed; after the first computation it
     * never changes, even if the image height does.
     */
    private int mImageWidth;
    /**
     * Uses the application context, so loads are not tied to the activity's lifecycle.
     */
    private RequestManager mGlideRequestManager;

    StreepCarouselViewAdapter(@NonNull Activity activity, @NonNull CardCarouselStyle style) {
        super(activity, style);
        mGlideRequestManager = Glide.with(activity.getApplicationContext());
    }

    @Override
    ViewHolder createViewHolder(@NonNull View view){
        return new StreepCarouselViewAdapter.ViewHolder(view);
    }

    @Override
    int getViewWidth(int minorAxis) {
        return (mImageWidth == 0) ? getImageWidth(minorAxis) : mImageWidth;
    }

    private int getImageWidth(int minorAxis) {
        // Rounds up: a minor axis of 240 with a ratio of 0.7 gives 342.86, stored as 343.
        mImageWidth = ((Double)Math.ceil(minorAxis / mStyle.getCellImageAspectRatio())).intValue();
        return mImageWidth;
    }

    @Override
    void renderViewModel(@NonNull BaseCarouselViewAdapter.ViewHolder viewHolder, @NonNull CardCarouselItemViewModel item, boolean itemSelected) {
        StreepCarouselViewAdapter.ViewHolder holder = ((StreepCarouselViewAdapter.ViewHolder) viewHolder);
        // Falls back to the inherited image height as minor axis when getViewWidth was not called
        // before the first bind.
        if (mImageWidth == 0) {
            mImageWidth = getImageWidth(mImageHeight);
        }
        holder.view.setBackgroundColor(mThemeManager.getColor(mStyle.getCellBackgroundColor(), 0));
        holder.info.setBackgroundColor(mThemeManager.getColor(mStyle.getCellInfoBackgroundColor(), 0));
        holder.image.getLayoutParams().width = mImageWidth;
        holder.title.getLayoutParams().width = mImageWidth;
        holder.info.getLayoutParams().width = mImageWidth;
        mThemeManager.applyTheme(holder.title, mStyle.getCellTitleFont(), mStyle.getCellTitleColor(), mStyle.getCellTitleSize(),
                mStyle.getCellSelectedTitleFont(), mStyle.getCellSelectedTitleColor(), mStyle.getCellSelectedTitleSize(), false);
        // The subtitle gets only normal-state styling, yet its selected flag is still set below
        // alongside the title's.
        mThemeManager.applyTheme(holder.subtitle, mStyle.getCellSubtitleFont(), mStyle.getCellSubtitleColor(), mStyle.getCellSubtitleSize(), false);
        setBorderSelector(holder.border);
        holder.title.setText(item.getTitle());
        // The subtitle text comes from free field A, not from a subtitle property of the item.
        holder.subtitle.setText(item.getFreeFieldA());
        holder.title.setSelected(itemSelected);
        holder.subtitle.setSelected(itemSelected);
        holder.border.setSelected(itemSelected);
        // Show the placeholder if the item does not have an image.
        if(item.hasImage()) {
            loadImageUrl(holder.image, item.getImageUrl(), mStyle.getCellImagePlaceholder());
        } else {
            holder.image.setImageDrawable(mStyle.getCellImagePlaceholder());
        }
    }

    private void setBorderSelector(View v) {
        StateListDrawable selector = (StateListDrawable) v.getBackground();
        // mutate() gives this border its own selector state, so recoloring does not affect other
        // cells built from the same drawable resource.
        DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) selector.mutate().getConstantState();
        if (dcs != null) {
            Drawable[] children = dcs.getChildren();
            // The layout must supply a state-list background whose first child is a
            // GradientDrawable and whose second is a ColorDrawable, or these casts throw.
            GradientDrawable selectedState = (GradientDrawable) children[0];
            int borderWidth = mContext.getResources().getDimensionPixelSize(R.dimen.carousel_cell_border_width);
            int borderColor = mThemeManager.getColor(mStyle.getCellSelectedBorderColor());
            selectedState.setStroke(borderWidth, borderColor);

            ColorDrawable defaultState = (ColorDrawable) children[1];
            int backgroundColor = mThemeManager.getColor(mStyle.getBackgroundColor());
            // Both states share the style background color; the first adds the selected-border
            // stroke, so selecting a cell only adds an outline.
            selectedState.setColor(backgroundColor);
            defaultState.setColor(backgroundColor);
        }
    }

    private void loadImageUrl(ImageView imageView, String url, Drawable placeholder) {
        // Decodes at the cell's width and height and uses one placeholder for loading and failure.
        // Center-crop runs before rounding so the corners fit the final bitmap. The radius is
        // truncated to an int with zero margin, and dontAnimate makes the image appear without a
        // transition.
        mGlideRequestManager.load(url)
                .asBitmap()
                .override(mImageWidth, mImageHeight)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, (int) mStyle.getCellImageRadius(), 0))
                .dontAnimate()
                .into(imageView);
    }

    @Override
    int getLayoutResource() {
        return R.layout.widget_carousel_item_streep;
    }


    private static class ViewHolder extends BaseCarouselViewAdapter.ViewHolder {
        View border;
        View info;
        CustomFontTextView subtitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Missing ids leave these fields null, which only surfaces as a NullPointerException
            // in renderViewModel.
            border = itemView.findViewById(R.id.border);
            info   = itemView.findViewById(R.id.info);
            subtitle = itemView.findViewById(R.id.subtitle);
        }
    }
}
