package com.obverel.showtime.service.theme;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

/** Reads the shipped theme (assets/theme.json); keys it lacks get plain readable defaults. */
public interface ThemeManager {

    enum Template {
        LAWRENCE, NICHOLSON, STREEP, WHITAKER
    }

    int getColor(String key);

    int getColor(String key, int defaultColor);

    /** "#RRGGBB" of a colour key, for HTML templates. */
    String getColorHex(String key);

    float getFloat(String key);

    float getFloat(String key, float defaultValue);

    /** A size key (dp) in pixels. */
    float getFloatPixelSize(String key);

    boolean getBoolean(String key);

    Drawable getDrawable(String imageKey);

    Drawable getDrawable(String imageKey, String colorKey);

    Template getTemplate(String key);

    /** Height of the main menu tab bar in pixels. */
    int getMainMenuHeight();

    void applyTheme(TextView view, String fontKey, String colorKey, String sizeKey);

    /** scaled: the size follows the user's font scale (sp) instead of dp. */
    void applyTheme(TextView view, String fontKey, String colorKey, String sizeKey, boolean scaled);

    /** Normal style, and the style used while the view is selected. */
    void applyTheme(TextView view, String fontKey, String colorKey, String sizeKey,
                    String selectedFontKey, String selectedColorKey, String selectedSizeKey, boolean scaled);

    void applyTheme(ImageView view, String imageKey, String colorKey);

    /** Normal image, and the image shown while the view is selected. */
    void applyTheme(ImageView view, String imageKey, String colorKey, String selectedImageKey, String selectedColorKey);

    void applyTheme(NumberPicker picker, String fontKey, String colorKey, String sizeKey,
                    String selectedColorKey, String selectedSizeKey);
}
