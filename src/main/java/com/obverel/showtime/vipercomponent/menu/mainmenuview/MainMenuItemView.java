/*
 * One main-menu tab: a vertical layout with an icon over a title. It stores theme keys for the
 * normal and the selected state. It re-applies the matching set through the injected theme manager
 * whenever a theme setter or setSelected runs. The background key and the tags on the icon and
 * title are only held for callers to read back.
 */
package com.obverel.showtime.vipercomponent.menu.mainmenuview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

/** One tab of the main menu: an icon over a title, themed for the normal and selected state. */
public class MainMenuItemView extends LinearLayout {

    @Inject
    ThemeManager mThemeManager;

    private final ImageView mIcon;
    private final TextView mTitle;

    private String mMenuBackgroundColor;
    /**
     * Title themes hold font, color and size keys in that order; icon themes hold image and color
     * keys.
     */
    private String[] mTitleTheme;
    private String[] mSelectedTitleTheme;
    private String[] mIconTheme;
    private String[] mSelectedIconTheme;

    public MainMenuItemView(Context context) {
        super(context);
        ((Application) ((Activity) context).getApplication()).getComponent().inject(this);
        LayoutInflater.from(context).inflate(R.layout.view_main_menu_item, this, true);
        setOrientation(VERTICAL);
        mIcon = findViewById(R.id.main_menu_item_icon);
        mTitle = findViewById(R.id.main_menu_item_title);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.main_menu_item_min_width));
        // Weight 1 with wrap-content width lets a horizontal LinearLayout parent share spare width
        // equally among the tabs. The minimum width set above keeps each tab from becoming
        // narrower.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setMenuBackgroundColor(String themeKey) {
        mMenuBackgroundColor = themeKey;
    }

    public boolean hasMenuBackgroundColor() {
        return mMenuBackgroundColor != null && !mMenuBackgroundColor.isEmpty();
    }

    public String getMenuBackgroundColor() {
        return mMenuBackgroundColor;
    }

    public void setIconSize(int size) {
        // Changes the existing layout params in place; the inflated icon already has params
        // because inflation attached it to this view.
        mIcon.getLayoutParams().width = size;
        mIcon.getLayoutParams().height = size;
    }

    public void setTitleTheme(String font, String color, String size) {
        mTitleTheme = new String[]{font, color, size};
        applyTitleTheme();
    }

    public void setSelectedTitleTheme(String font, String color, String size) {
        mSelectedTitleTheme = new String[]{font, color, size};
        applyTitleTheme();
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setIconDrawable(String image, String color, String selectedImage, String selectedColor) {
        mIconTheme = new String[]{image, color};
        mSelectedIconTheme = new String[]{selectedImage, selectedColor};
        applyIconTheme();
    }

    public void setIconTag(Object tag) {
        mIcon.setTag(tag);
    }

    public Object getIconTag() {
        return mIcon.getTag();
    }

    public void setTitleTag(Object tag) {
        mTitle.setTag(tag);
    }

    public Object getTitleTag() {
        return mTitle.getTag();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // Asks the ancestors, such as a scrolling tab strip, to bring the whole tab into view.
            requestRectangleOnScreen(new Rect(0, 0, getWidth(), getHeight()));
        }
        applyTitleTheme();
        applyIconTheme();
    }

    private void applyTitleTheme() {
        // A selected tab without a selected title theme falls back to the normal one; before any
        // title theme is set, nothing is applied.
        String[] theme = isSelected() && mSelectedTitleTheme != null ? mSelectedTitleTheme : mTitleTheme;
        if (theme != null) {
            mThemeManager.applyTheme(mTitle, theme[0], theme[1], theme[2]);
        }
    }

    private void applyIconTheme() {
        // No fallback is needed here: setIconDrawable sets both icon arrays together, so they are
        // either both null or both set.
        String[] theme = isSelected() ? mSelectedIconTheme : mIconTheme;
        if (theme != null) {
            mThemeManager.applyTheme(mIcon, theme[0], theme[1]);
        }
    }
}
