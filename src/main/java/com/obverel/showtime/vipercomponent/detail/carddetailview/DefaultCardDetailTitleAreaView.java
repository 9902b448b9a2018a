/*
 * Fills a card detail title area from a view model: a title, a subtitle, and up to three values
 * inside a shared container. setUpView looks up the child views, and applyTheme reads whether
 * titles are upper-cased. renderViewModel then writes text into each view or hides it with GONE.
 * The title's measured height is exposed for callers that lay out around it.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailViewModel;

public class DefaultCardDetailTitleAreaView extends BaseCardDetailTitleAreaView {

    private TextView mTitle;
    private TextView mSubtitle;
    private View mValuesContainer;
    private TextView mValue1;
    private TextView mValue2;
    private TextView mValue3;

    /**
     * False until applyTheme reads the theme flag; if renderViewModel runs first, the title keeps
     * its original case.
     */
    private boolean mTitleCapsEnabled;

    public DefaultCardDetailTitleAreaView(Context context) {
        super(context);
    }

    public DefaultCardDetailTitleAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultCardDetailTitleAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void setUpView() {
        // The casts assume these ids resolve to TextViews in the layout from getLayoutResource; a
        // missing id leaves a null field that renderViewModel then dereferences.
        mTitle = (TextView) findViewById(R.id.card_detail_title);
        mSubtitle = (TextView) findViewById(R.id.card_detail_subtitle);
        mValuesContainer = findViewById(R.id.values_container);
        mValue1 = (TextView) findViewById(R.id.value_1);
        mValue2 = (TextView) findViewById(R.id.value_2);
        mValue3 = (TextView) findViewById(R.id.value_3);
    }

    @Override
    void applyTheme(ThemeManager pThemeManager) {
        // Reads the cardDetail_title_textCaps flag from the inherited mThemeManager.
        mTitleCapsEnabled = mThemeManager.getBoolean("cardDetail_title_textCaps");
    }

    @Override
    public void renderViewModel(CardDetailViewModel pViewModel) {
        if (pViewModel.hasMainTitle()) {
            // toUpperCase with no argument uses the default locale, so the upper-cased text can
            // differ between device locales.
            mTitle.setText(mTitleCapsEnabled ? pViewModel.getMainTitle().toUpperCase() : pViewModel.getMainTitle());
        } else {
            mTitle.setVisibility(View.GONE);
        }
        if (pViewModel.hasSecondaryTitle()) {
            mSubtitle.setText(pViewModel.getSecondaryTitle());
        } else {
            mSubtitle.setVisibility(View.GONE);
        }

        // The container is made VISIBLE here only when at least one of the three values is
        // non-empty; no branch in this method hides it.
        if (pViewModel.hasValue1() || pViewModel.hasValue2() || pViewModel.hasValue3()) {
            mValuesContainer.setVisibility(View.VISIBLE);
        }

        if (pViewModel.hasValue1()) {
            mValue1.setText(pViewModel.getValue1());
        } else {
            mValue1.setVisibility(View.GONE);
        }
        if (pViewModel.hasValue2()) {
            mValue2.setText(pViewModel.getValue2());
        } else {
            mValue2.setVisibility(View.GONE);
        }
        if (pViewModel.hasValue3()) {
            mValue3.setText(pViewModel.getValue3());
        } else {
            mValue3.setVisibility(View.GONE);
        }
    }

    @Override
    public float getTitleMeasuredHeight() {
        // Android reports 0 until the view has been through a measure pass.
        return mTitle.getMeasuredHeight();
    }

    @Override
    int getLayoutResource() {
        return R.layout.view_card_detail_title_area_default;
    }
}
