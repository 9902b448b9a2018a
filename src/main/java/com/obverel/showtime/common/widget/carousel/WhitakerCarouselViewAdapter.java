/*
 * Binds simple carousel cells made of an image and a title, using the inherited view holder with
 * no extra views. The cell width is the image width plus the left and right padding dimensions.
 * The image width itself is recomputed from the inherited image height on every bind. The image
 * view's own state-list background is recolored to draw the selection border, and images load
 * through a Glide manager bound to the application context, center-cropped with rounded corners.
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
import com.obverel.showtime.common.widget.carousel.model.CardCarouselItemViewModel;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselStyle;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Class that wraps all the needed logic for the Whitaker Carousel type.
 */

class WhitakerCarouselViewAdapter extends BaseCarouselViewAdapter {

    private int mImageWidth;
    private RequestManager mGlideRequestManager;

    WhitakerCarouselViewAdapter(@NonNull Activity activity, @NonNull CardCarouselStyle style) {
        super(activity, style);
        mGlideRequestManager = Glide.with(activity.getApplicationContext());
    }

    @Override
    ViewHolder createViewHolder(@NonNull View view) {
        // No extra lookups are needed, so the inherited holder's image and title views suffice.
        return new ViewHolder(view);
    }

    @Override
    int getViewWidth(int minorAxis) {
        // Truncates the image width before adding the paddings: with a minor axis of 300, a ratio
        // of 0.75 and paddings of 16 and 16, the result is 400 + 32 = 432.
        return Double.valueOf(minorAxis / mStyle.getCellImageAspectRatio()).intValue()
                + (mContext.getResources().getDimensionPixelSize(R.dimen.carousel_cell_left_padding)
                + mContext.getResources().getDimensionPixelSize(R.dimen.carousel_cell_right_padding));
    }

    @Override
    void renderViewModel(@NonNull ViewHolder holder, @NonNull CardCarouselItemViewModel item, boolean itemSelected) {
        // Recomputed on every bind, so mImageWidth always matches the current image height; it
        // must be set before loadImageUrl, which sizes the decode with it.
        mImageWidth = Double.valueOf(mImageHeight / mStyle.getCellImageAspectRatio()).intValue();
        holder.view.setBackgroundColor(mThemeManager.getColor(mStyle.getCellBackgroundColor(), 0));
        holder.image.getLayoutParams().width = mImageWidth;
        holder.title.getLayoutParams().width = mImageWidth;
        mThemeManager.applyTheme(holder.title, mStyle.getCellTitleFont(), mStyle.getCellTitleColor(), mStyle.getCellTitleSize(),
                mStyle.getCellSelectedTitleFont(), mStyle.getCellSelectedTitleColor(), mStyle.getCellSelectedTitleSize(), true);
        // Here the selector is the image's own background, so the image view in the layout must
        // carry a state-list drawable.
        setBorderSelector(holder.image);
        holder.title.setText(item.getTitle());
        holder.title.setSelected(itemSelected);
        holder.image.setSelected(itemSelected);
        // Show the placeholder if the item does not have an image.
        if(item.hasImage()) {
            loadImageUrl(holder.image, item.getImageUrl(), mStyle.getCellImagePlaceholder());
        } else {
            holder.image.setImageDrawable(mStyle.getCellImagePlaceholder());
        }
    }

    private void setBorderSelector(ImageView imageView) {
        StateListDrawable selector = (StateListDrawable) imageView.getBackground();
        // mutate() keeps the recoloring local to this image view instead of changing the shared
        // drawable state.
        DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) selector.mutate().getConstantState();
        if (dcs != null) {
            Drawable[] children = dcs.getChildren();
            // Requires a GradientDrawable first and a ColorDrawable second in the state list;
            // other drawables make these casts throw ClassCastException.
            GradientDrawable selectedState = (GradientDrawable) children[0];
            int borderWidth = mContext.getResources().getDimensionPixelSize(R.dimen.carousel_cell_border_width);
            int borderColor = mThemeManager.getColor(mStyle.getCellSelectedBorderColor());
            selectedState.setStroke(borderWidth, borderColor);

            ColorDrawable defaultState = (ColorDrawable) children[1];
            int backgroundColor = mThemeManager.getColor(mStyle.getBackgroundColor());
            // Both states use the style background, and the first also has the border stroke, so
            // selection appears as an outline.
            selectedState.setColor(backgroundColor);
            defaultState.setColor(backgroundColor);
        }
    }

    private void loadImageUrl(ImageView imageView, String url, Drawable placeholder) {
        // One placeholder covers loading and failure, and cropping runs before corner rounding so
        // the radius applies to the visible bitmap. There is no dontAnimate here, so Glide's
        // default transition is kept.
        mGlideRequestManager.load(url)
                .asBitmap()
                .override(mImageWidth, mImageHeight)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, (int) mStyle.getCellImageRadius(), 0))
                .into(imageView);
    }

    @Override
    int getLayoutResource() {
        return R.layout.widget_carousel_item_whitaker;
    }

}
