/*
 * Stacks one group's card views vertically under an optional header, with header colours, font and
 * size read from theme keys built on the given prefix. render clears the layout first, so the same
 * widget can be rendered again. All card views are built up front, one per adapter item, and added
 * as plain children.
 */
package com.obverel.showtime.vipercomponent.list.cardlistview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.view.card.BaseCardAdapter;
import com.obverel.showtime.common.view.card.model.CardViewModel;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

/**
 * One group of cards under an optional themed section header.
 */
public class GroupWidgetView extends LinearLayout {

    /**
     * Receives the view model of the tapped card; the list view passes that card's id on to the
     * presenter.
     */
    public interface OnCardClickListener {
        void onCardClick(CardViewModel card);
    }

    @Inject
    ThemeManager mThemeManager;

    /**
     * Injects its own theme manager from the application component, so the widget can be created
     * from a context alone.
     */
    public GroupWidgetView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ((Application) context.getApplicationContext()).getComponent().inject(this);
    }

    public void render(String themePrefix, String title, BaseCardAdapter adapter, OnCardClickListener listener) {
        removeAllViews();
        // A null title, which the base factory gives every group, means the cards have no header.
        if (title != null) {
            TextView header = new TextView(getContext());
            int padding = getResources().getDimensionPixelSize(R.dimen.card_info_padding);
            header.setPadding(padding, padding, padding, padding);
            header.setText(title);
            header.setBackgroundColor(mThemeManager.getColor(themePrefix + "_sectionHeader_backgroundColor"));
            mThemeManager.applyTheme(header, themePrefix + "_sectionHeader_titleFont",
                    themePrefix + "_sectionHeader_titleColor", themePrefix + "_sectionHeader_titleSize");
            addView(header);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // No view is reused (convertView is null), so every card gets a new view from the
            // adapter.
            View card = adapter.getView(i, null, this);
            // Captured per card so that each click reports its own item and not the loop's last
            // one.
            final CardViewModel model = adapter.getItem(i);
            card.setOnClickListener(view -> listener.onCardClick(model));
            addView(card);
        }
    }
}
