/*
 * Shows the more-menu entries as rows, each a TextView with one MoreMenuItemViewModel's title. The
 * constructor first injects the ThemeManager through the application component and then keeps the
 * inflater and the list. getView depends on that injected field to colour and style each row it
 * binds. getItemId reports each entry's own id, not its position.
 */
package com.obverel.showtime.module.moremenu.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.module.moremenu.view.model.MoreMenuItemViewModel;
import com.obverel.showtime.service.theme.ThemeManager;

import java.util.List;

import javax.inject.Inject;

public class MoreMenuListAdapter extends BaseAdapter {

    @Inject
    ThemeManager mThemeManager;

    private final LayoutInflater mInflater;
    /**
     * Stored as passed, not copied, and read on every count and bind.
     */
    private final List<MoreMenuItemViewModel> mItems;

    public MoreMenuListAdapter(Activity activity, List<MoreMenuItemViewModel> items) {
        ((Application) activity.getApplication()).getComponent().inject(this);
        mInflater = LayoutInflater.from(activity);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public MoreMenuItemViewModel getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView, because both a recycled view and a newly
        // inflated one are cast to that type.
        TextView title = (TextView) (convertView != null ? convertView
                : mInflater.inflate(R.layout.list_item_more_menu, parent, false));
        // Theming runs on every bind, so recycled rows get the same look as new ones.
        title.setBackgroundColor(mThemeManager.getColor("moreMenu_cell_backgroundColor"));
        mThemeManager.applyTheme(title, "moreMenu_cell_titleFont", "moreMenu_cell_titleColor", "moreMenu_cell_titleSize");
        title.setText(mItems.get(position).getTitle());
        return title;
    }
}
