/*
 * Vertical list of date rows, rebuilt from scratch on each render. The selected index is kept in
 * the view and drawn through updateSelection. Rows for past dates get grey text but keep the same
 * tap handling. Callers read the choice back through hasSelection and getSelectedDate, which treat
 * any index outside the current list as no selection.
 */
package com.obverel.showtime.common.widget.date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailDateViewModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * List of dates, one selectable at a time; past dates show greyed but stay selectable, so the
 * buyer is told they are past.
 */
public class DateWidgetView extends LinearLayout {

    @Inject ThemeManager mThemeManager;

    private List<CardDetailDateViewModel> mDates = new ArrayList<>();
    /**
     * Index into mDates; hasSelection accepts only values inside the list.
     */
    private int mSelectedIndex = CardDetailViewModel.NO_SELECTION;

    public DateWidgetView(Context context) {
        this(context, null);
    }

    public DateWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((Application) context.getApplicationContext()).getComponent().inject(this);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the dates; when selectable, a tap selects a date and runs onSelected.
     */
    public void renderViewModel(List<CardDetailDateViewModel> dates, int selectedIndex,
                                boolean selectable, Runnable onSelected) {
        mDates = dates;
        mSelectedIndex = selectedIndex;
        // Old rows are removed first, so child index i always matches date index i.
        removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.card_detail_padding);
        int textColor = mThemeManager.getColor("cardDetail_date_textColor", Color.BLACK);
        for (int i = 0; i < dates.size(); i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            // Vertical padding is half the horizontal padding; for example, 16 px sides give 8 px
            // top and bottom.
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setText(dates.get(i).getLabel());
            row.setTextColor(dates.get(i).isPast() ? Color.GRAY : textColor);
            // When selectable is false, rows get no click listener, yet a preset selectedIndex is
            // still highlighted.
            if (selectable) {
                row.setOnClickListener(v -> {
                    mSelectedIndex = index;
                    updateSelection();
                    // onSelected runs after the highlight is updated and receives nothing, so
                    // callers read the choice through getSelectedDate.
                    onSelected.run();
                });
            }
            addView(row);
        }
        updateSelection();
    }

    private void updateSelection() {
        int selectedColor = mThemeManager.getColor("cardDetail_date_selectedBackgroundColor", 0xFFFFCC80);
        // Selected state and background are set together, so at most one row is highlighted.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == mSelectedIndex);
            getChildAt(i).setBackgroundColor(i == mSelectedIndex ? selectedColor : Color.TRANSPARENT);
        }
    }

    public boolean hasSelection() {
        // Example: with 3 dates, indices 0 to 2 count and -1 or 3 do not.
        return mSelectedIndex >= 0 && mSelectedIndex < mDates.size();
    }

    /**
     * The selected date, or null when none is selected.
     */
    public Date getSelectedDate() {
        return hasSelection() ? mDates.get(mSelectedIndex).getDate() : null;
    }
}
