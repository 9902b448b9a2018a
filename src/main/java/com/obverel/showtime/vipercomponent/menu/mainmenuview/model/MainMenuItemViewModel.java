/*
 * Mutable bean filled field by field through setters; every field starts at 0 or null. The two
 * has-checks tell a consumer whether a complete normal title theme and a non-empty icon image were
 * provided.
 */
package com.obverel.showtime.vipercomponent.menu.mainmenuview.model;

/** One tab: its item, title and the theme keys of its look. */
public class MainMenuItemViewModel {

    private int mId;
    private int mType;
    private String mTitle;
    /**
     * The Res fields hold theme keys, not resolved values. The title keys come as a normal and a
     * selected set of font, size and color.
     */
    private String mTitleFontRes;
    private String mTitleSizeRes;
    private String mTitleColorRes;
    private String mTitleFontSelectedRes;
    private String mTitleSizeSelectedRes;
    private String mTitleColorSelectedRes;
    /**
     * Icon keys pair an image with a color, once for the normal state and once for the selected
     * state.
     */
    private String mIconDrawableRes;
    private String mIconDrawableColorRes;
    private String mIconDrawableSelectedRes;
    private String mIconDrawableSelectedColorRes;
    /**
     * Theme key for the tab background; it may stay null.
     */
    private String mMenuBackgroundColor;

    public int getId() {
        return mId;
    }

    public void setId(int value) {
        mId = value;
    }

    public int getType() {
        return mType;
    }

    public void setType(int value) {
        mType = value;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String value) {
        mTitle = value;
    }

    public String getTitleFontRes() {
        return mTitleFontRes;
    }

    public void setTitleFontRes(String value) {
        mTitleFontRes = value;
    }

    public String getTitleSizeRes() {
        return mTitleSizeRes;
    }

    public void setTitleSizeRes(String value) {
        mTitleSizeRes = value;
    }

    public String getTitleColorRes() {
        return mTitleColorRes;
    }

    public void setTitleColorRes(String value) {
        mTitleColorRes = value;
    }

    public String getTitleFontSelectedRes() {
        return mTitleFontSelectedRes;
    }

    public void setTitleFontSelectedRes(String value) {
        mTitleFontSelectedRes = value;
    }

    public String getTitleSizeSelectedRes() {
        return mTitleSizeSelectedRes;
    }

    public void setTitleSizeSelectedRes(String value) {
        mTitleSizeSelectedRes = value;
    }

    public String getTitleColorSelectedRes() {
        return mTitleColorSelectedRes;
    }

    public void setTitleColorSelectedRes(String value) {
        mTitleColorSelectedRes = value;
    }

    public String getIconDrawableRes() {
        return mIconDrawableRes;
    }

    public void setIconDrawableRes(String value) {
        mIconDrawableRes = value;
    }

    public String getIconDrawableColorRes() {
        return mIconDrawableColorRes;
    }

    public void setIconDrawableColorRes(String value) {
        mIconDrawableColorRes = value;
    }

    public String getIconDrawableSelectedRes() {
        return mIconDrawableSelectedRes;
    }

    public void setIconDrawableSelectedRes(String value) {
        mIconDrawableSelectedRes = value;
    }

    public String getIconDrawableSelectedColorRes() {
        return mIconDrawableSelectedColorRes;
    }

    public void setIconDrawableSelectedColorRes(String value) {
        mIconDrawableSelectedColorRes = value;
    }

    public String getMenuBackgroundColor() {
        return mMenuBackgroundColor;
    }

    public void setMenuBackgroundColor(String value) {
        mMenuBackgroundColor = value;
    }

    /**
     * Only the three normal title keys count; empty strings pass, and the selected keys are not
     * checked. Example: font and color set but size null gives false, while all three set to ""
     * gives true.
     */
    public boolean hasCustomTitleTheme() {
        return mTitleFontRes != null && mTitleColorRes != null && mTitleSizeRes != null;
    }

    /**
     * Unlike the title check, this one also rejects an empty string, so "" gives false.
     */
    public boolean hasImage() {
        return mIconDrawableRes != null && !mIconDrawableRes.isEmpty();
    }
}
