/*
 * Base RecyclerView adapter for carousel cells; each subclass supplies the layout, cell width,
 * view holder and rendering for one template. The constructor injects the theme manager and reads
 * the fixed image height, and onCreateViewHolder turns that height into each cell's width.
 * onBindViewHolder renders every item with its selection state. A tap makes the tapped position
 * the only selected one, redraws all cells and passes the position to the listener, and setItems
 * replaces the list and clears the selection.
 */
package com.obverel.showtime.common.widget.carousel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselItemViewModel;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselStyle;
import com.obverel.showtime.service.theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Carousel cells of one template; a tap selects the cell and reports its position.
 */
public abstract class BaseCarouselViewAdapter extends RecyclerView.Adapter<BaseCarouselViewAdapter.ViewHolder> {

    /**
     * These fields are package-visible so subclasses in this package can read them; mThemeManager
     * is also assigned by the injector.
     */
    Context mContext;
    CardCarouselStyle mStyle;
    @Inject ThemeManager mThemeManager;
    int mImageHeight;

    private List<CardCarouselItemViewModel> mItems = new ArrayList<>();
    /**
     * Stays NO_POSITION until a tap, so no cell is drawn as selected after setItems.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    private CarouselWidgetView.OnCarouselItemClickListener mListener;

    BaseCarouselViewAdapter(@NonNull Activity activity, @NonNull CardCarouselStyle style) {
        mContext = activity;
        mStyle = style;
        ((Application) activity.getApplication()).getComponent().inject(this);
        mImageHeight = activity.getResources().getDimensionPixelSize(R.dimen.carousel_cell_image_height);
    }

    void setItems(List<CardCarouselItemViewModel> items, CarouselWidgetView.OnCarouselItemClickListener listener) {
        mItems = items;
        mListener = listener;
        mSelectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutResource(), parent, false);
        // Every cell of a template gets the same width, derived from the fixed image height.
        view.getLayoutParams().width = getViewWidth(mImageHeight);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderViewModel(holder, mItems.get(position), position == mSelectedPosition);
        holder.view.setOnClickListener(v -> {
            // Reads the holder's position when the tap happens, because the position given at bind
            // time can be out of date after changes.
            int selected = holder.getAdapterPosition();
            mSelectedPosition = selected;
            // Redraws every cell, so the old selection is cleared and the new one is shown.
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onCarouselItemClick(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    abstract ViewHolder createViewHolder(@NonNull View view);

    /**
     * Takes the image height in pixels and returns the cell width in pixels.
     */
    abstract int getViewWidth(int minorAxis);

    abstract void renderViewModel(@NonNull ViewHolder holder, @NonNull CardCarouselItemViewModel item, boolean itemSelected);

    abstract int getLayoutResource();

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView image;
        CustomFontTextView title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
