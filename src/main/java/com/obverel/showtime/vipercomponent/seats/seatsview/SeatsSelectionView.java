/*
 * Base of the seat selection widgets that SeatsViewImpl swaps into its container. Every
 * constructor ends in the three-argument one, which injects, inflates the subclass's layout into
 * this frame and then lets the subclass set up its views.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obverel.showtime.app.Application;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatsSelectionViewModel;

import javax.inject.Inject;

/**
 * Base of the place selection views: injected, then its layout inflated and its views set up.
 */
public abstract class SeatsSelectionView extends FrameLayout {

    @Inject
    ThemeManager mThemeManager;

    public SeatsSelectionView(Context context) {
        this(context, null);
    }

    public SeatsSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatsSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ((Application) context.getApplicationContext()).getComponent().inject(this);
        // getLayout and initView run inside this constructor, before any subclass field
        // initializers. They must not rely on such fields, and values that initView puts into
        // fields that also have initializers are overwritten afterwards.
        inflate(context, getLayout(), this);
        initView();
    }

    abstract void initView();

    abstract int getLayout();

    public abstract void renderViewModel(SeatsSelectionViewModel viewModel);
}
