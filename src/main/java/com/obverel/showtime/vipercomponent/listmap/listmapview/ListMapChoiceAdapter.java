/*
 * Turns the array of group titles into list rows, each a padded TextView styled through the
 * injected ThemeManager. Theme key names are built by appending Font, Color and Size to one of two
 * bases, picked by whether the row is the current choice.
 */
package com.obverel.showtime.vipercomponent.listmap.listmapview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

/**
 * Rows of the list map's group choice; the chosen one uses the selected style.
 */
public class ListMapChoiceAdapter extends BaseAdapter {

    @Inject
    ThemeManager mThemeManager;

    private final Activity mActivity;
    private final String[] mChoices;
    private final int mChoice;

    /**
     * Injection runs first, so mThemeManager is set before any getView call.
     */
    ListMapChoiceAdapter(Activity activity, String[] choices, int choice) {
        ((Application) activity.getApplication()).getComponent().inject(this);
        mActivity = activity;
        mChoices = choices;
        mChoice = choice;
    }

    @Override
    public int getCount() {
        return mChoices.length;
    }

    @Override
    public String getItem(int position) {
        return mChoices[position];
    }

    @Override
    public long getItemId(int position) {
        // The ids are positions, matching the index that the choice screen hands to selectChoice.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, but padding and style are applied again every time, since a
        // recycled row may have been the selected one.
        TextView row = convertView != null ? (TextView) convertView : new TextView(mActivity);
        int padding = mActivity.getResources().getDimensionPixelSize(R.dimen.card_info_padding);
        row.setPadding(padding, padding, padding, padding);
        // Example: with choice 2, row 2 uses listMap_choice_selectedTitleFont, …Color and …Size,
        // while every other row uses the listMap_choice_title keys.
        String style = position == mChoice ? "listMap_choice_selectedTitle" : "listMap_choice_title";
        mThemeManager.applyTheme(row, style + "Font", style + "Color", style + "Size");
        row.setText(mChoices[position]);
        return row;
    }
}
