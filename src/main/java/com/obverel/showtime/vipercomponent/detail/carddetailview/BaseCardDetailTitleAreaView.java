/*
 * Base for the card-detail title area. Every constructor funnels into init, which injects,
 * inflates the subclass layout into this view and then calls setUpView and applyTheme in that
 * order, so subclasses supply only the layout id and these hooks.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obverel.showtime.app.Application;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailViewModel;

import javax.inject.Inject;

/**
 * Title area of the card detail: injected, inflated, set up and themed on construction.
 */
public abstract class BaseCardDetailTitleAreaView extends RelativeLayout {

    @Inject ThemeManager mThemeManager;

    public BaseCardDetailTitleAreaView(Context context) {
        super(context);
        init();
    }

    public BaseCardDetailTitleAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCardDetailTitleAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ((Application) getContext().getApplicationContext()).getComponent().inject(this);
        inflate(getContext(), getLayoutResource(), this);
        setUpView();
        applyTheme(mThemeManager);
    }

    /**
     * Runs from inside the superclass constructor, so a subclass's own field initializers have not
     * run yet when it is called.
     */
    abstract void setUpView();

    abstract void applyTheme(ThemeManager themeManager);

    abstract int getLayoutResource();

    public abstract void renderViewModel(CardDetailViewModel viewModel);

    public abstract float getTitleMeasuredHeight();
}
