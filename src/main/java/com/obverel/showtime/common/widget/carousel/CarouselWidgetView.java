/*
 * Horizontal RecyclerView that builds its adapter on the first render. It chooses the adapter
 * class from the theme's carousel template and uses the Lawrence adapter for any other value.
 * Later renders reuse that adapter and only swap in the new cards and listener, so a template or
 * background change in the theme takes effect only in a new view.
 */
package com.obverel.showtime.common.widget.carousel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselStyle;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselViewModel;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

/**
 * Horizontal carousel of cards, drawn with the template the theme names under
 * "cardDetail_carousel_template".
 */
public class CarouselWidgetView extends RecyclerView {

    public interface OnCarouselItemClickListener {
        void onCarouselItemClick(int position);
    }

    @Inject ThemeManager mThemeManager;

    private BaseCarouselViewAdapter mAdapter;

    public CarouselWidgetView(Context context) {
        this(context, null);
    }

    public CarouselWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((Application) context.getApplicationContext()).getComponent().inject(this);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public void renderViewModel(Activity activity, CardCarouselViewModel viewModel,
                                OnCarouselItemClickListener listener) {
        if (mAdapter == null) {
            // One style, built with the cardDetail_carousel prefix, is shared by whichever adapter
            // is chosen.
            CardCarouselStyle style = new CardCarouselStyle(mThemeManager, "cardDetail_carousel");
            ThemeManager.Template template = mThemeManager.getTemplate("cardDetail_carousel_template");
            if (template == ThemeManager.Template.NICHOLSON) {
                mAdapter = new NicholsonCarouselViewAdapter(activity, style);
            } else if (template == ThemeManager.Template.STREEP) {
                mAdapter = new StreepCarouselViewAdapter(activity, style);
            } else if (template == ThemeManager.Template.WHITAKER) {
                mAdapter = new WhitakerCarouselViewAdapter(activity, style);
            } else {
                mAdapter = new LawrenceCarouselViewAdapter(activity, style);
            }
            // The second argument, 0, is a fully transparent colour int.
            setBackgroundColor(mThemeManager.getColor(style.getBackgroundColor(), 0));
            setAdapter(mAdapter);
        }
        // Runs on every render, and setItems also clears any selection.
        mAdapter.setItems(viewModel.getCards(), listener);
    }
}
