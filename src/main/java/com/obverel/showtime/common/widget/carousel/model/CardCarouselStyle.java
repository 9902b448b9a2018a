/*
 * Reads a carousel's ratio, radius and placeholder from the theme once, at construction. It builds
 * the names of colour and font theme keys by adding fixed suffixes to the prefix. Callers pass
 * those names to the theme manager themselves, so colours and fonts are looked up at use while the
 * three stored values stay fixed for the object's life.
 */
package com.obverel.showtime.common.widget.carousel.model;

import android.graphics.drawable.Drawable;

import com.obverel.showtime.service.theme.ThemeManager;

/**
 * Theme keys and values of a carousel, all under one key prefix (e.g. "cardDetail_carousel").
 */
public class CardCarouselStyle {

    private String mPrefix;
    private double mCellImageAspectRatio;
    private float mCellImageRadius;
    private Drawable mCellImagePlaceholder;

    public CardCarouselStyle(ThemeManager themeManager, String prefix) {
        mPrefix = prefix;
        // Height over width.
        mCellImageAspectRatio = themeManager.getFloat(prefix + "_cellImageAspectRatio");
        mCellImageRadius = themeManager.getFloat(prefix + "_cellImageRadius");
        mCellImagePlaceholder = themeManager.getDrawable(prefix + "_cellImagePlaceholder",
                prefix + "_cellImagePlaceholderColor");
    }

    /**
     * Example: a ratio of 1.5 for an image 200 px wide gives a height of 300 px.
     */
    public double getCellImageAspectRatio() {
        return mCellImageAspectRatio;
    }

    public float getCellImageRadius() {
        return mCellImageRadius;
    }

    public Drawable getCellImagePlaceholder() {
        return mCellImagePlaceholder;
    }

    public String getBackgroundColor() {
        // Example: with the prefix "cardDetail_carousel" this returns
        // "cardDetail_carousel_backgroundColor".
        return mPrefix + "_backgroundColor";
    }

    public String getCellBackgroundColor() {
        return mPrefix + "_cellBackgroundColor";
    }

    public String getCellInfoBackgroundColor() {
        return mPrefix + "_cellInfoBackgroundColor";
    }

    public String getCellSelectedBorderColor() {
        return mPrefix + "_cellSelectedBorderColor";
    }

    public String getCellTitleFont() {
        return mPrefix + "_cellTitleFont";
    }

    public String getCellTitleColor() {
        return mPrefix + "_cellTitleColor";
    }

    public String getCellTitleSize() {
        return mPrefix + "_cellTitleSize";
    }

    /**
     * The selected variants let a theme style the selected cell's title apart from the other
     * cells.
     */
    public String getCellSelectedTitleFont() {
        return mPrefix + "_cellSelectedTitleFont";
    }

    public String getCellSelectedTitleColor() {
        return mPrefix + "_cellSelectedTitleColor";
    }

    public String getCellSelectedTitleSize() {
        return mPrefix + "_cellSelectedTitleSize";
    }

    public String getCellSubtitleFont() {
        return mPrefix + "_cellSubtitleFont";
    }

    public String getCellSubtitleColor() {
        return mPrefix + "_cellSubtitleColor";
    }

    public String getCellSubtitleSize() {
        return mPrefix + "_cellSubtitleSize";
    }
}
