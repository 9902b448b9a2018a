/*
 * Loads theme.json once, in the constructor, into a JSONObject that every getter reads; a missing
 * or unparseable file leaves it empty, so lookups fall back. Colours, floats, drawables and fonts
 * without a theme value get defaults picked by substring tests on the lowercased key. The
 * applyTheme overloads combine getTypeface, getColor and getFloat or getFloatPixelSize and push
 * the results onto views, using state lists for selected colours and images.
 */
package com.obverel.showtime.service.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.obverel.juice.util.Log;
import com.shawnlin.numberpicker.NumberPicker;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Scanner;

/**
 * Theme values from assets/theme.json (a flat object: colours "#RRGGBB", sizes in dp, fonts as a
 * family name or an asset path, images as drawable names, booleans, templates). Keys it lacks get
 * plain readable defaults chosen from the key's words: white backgrounds, dark text, blue accents.
 */
public class ThemeManagerImpl implements ThemeManager {

    private static final String TAG = ThemeManagerImpl.class.getSimpleName();
    /**
     * Accent blue shared by the selected, button and image-colour defaults and by the default
     * background circle.
     */
    private static final int PRIMARY = 0xFF1565C0;

    private Context mContext;
    private JSONObject mTheme = new JSONObject();

    public ThemeManagerImpl(Context context) {
        mContext = context;
        try (InputStream in = context.getAssets().open("theme.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            mTheme = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            Log.w(TAG, e, "No readable theme; using the defaults");
        }
    }

    @Override
    public int getColor(String key) {
        // The default is picked from the lowercased key; for example, "buttonBackgroundColor"
        // skips the button branch in defaultColor because it contains "background", and gets light
        // blue 0xFFE3F2FD.
        return getColor(key, defaultColor(key.toLowerCase(Locale.ROOT)));
    }

    @Override
    public int getColor(String key, int defaultColor) {
        try {
            // Color.parseColor throws IllegalArgumentException for text it can't parse, so a bad
            // entry reads as the default.
            return mTheme.has(key) ? Color.parseColor(mTheme.getString(key)) : defaultColor;
        } catch (JSONException | IllegalArgumentException e) {
            return defaultColor;
        }
    }

    @Override
    public String getColorHex(String key) {
        // The mask drops the alpha byte: 0xFF1565C0 becomes "#1565C0", and any transparency in the
        // theme value is not kept.
        return String.format("#%06X", getColor(key) & 0xFFFFFF);
    }

    @Override
    public float getFloat(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        // Tested in order and the first match wins: "mainMenu_height" gives 56, "titleSize" gives
        // 18 through defaultTextSize, and a key matching none gives 0.
        return getFloat(key, k.contains("aspectratio") ? 1.5f : k.contains("radius") ? 8f
                : k.contains("height") ? 56f : k.endsWith("size") ? defaultTextSize(k) : 0f);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return (float) mTheme.optDouble(key, defaultValue);
    }

    @Override
    public float getFloatPixelSize(String key) {
        // Converts dp to px by screen density: 56 dp at density 2.0 is 112 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getFloat(key),
                mContext.getResources().getDisplayMetrics());
    }

    @Override
    public boolean getBoolean(String key) {
        return mTheme.optBoolean(key, false);
    }

    @Override
    public Drawable getDrawable(String imageKey) {
        String name = mTheme.optString(imageKey, "");
        // The theme value is a drawable name in the app's package. getIdentifier returns 0 for an
        // unknown name, and an empty or missing value skips the lookup; both lead to the key-based
        // default.
        int id = name.isEmpty() ? 0 : mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
        if (id == 0) {
            return defaultDrawable(imageKey.toLowerCase(Locale.ROOT));
        }
        return ContextCompat.getDrawable(mContext, id);
    }

    @Override
    public Drawable getDrawable(String imageKey, String colorKey) {
        Drawable drawable = getDrawable(imageKey);
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so the tint doesn't spread to other users of
        // the same resource; wrap() lets DrawableCompat apply the tint.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, getColor(colorKey));
        return drawable;
    }

    @Override
    public Template getTemplate(String key) {
        try {
            // The value is uppercased, so "streep" matches STREEP. A missing key reads LAWRENCE,
            // and an unknown name makes valueOf throw, which also ends at LAWRENCE.
            return Template.valueOf(mTheme.optString(key, "LAWRENCE").toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return Template.LAWRENCE;
        }
    }

    @Override
    public int getMainMenuHeight() {
        return Math.round(getFloatPixelSize("mainMenu_height"));
    }

    @Override
    public void applyTheme(TextView view, String fontKey, String colorKey, String sizeKey) {
        applyTheme(view, fontKey, colorKey, sizeKey, false);
    }

    @Override
    public void applyTheme(TextView view, String fontKey, String colorKey, String sizeKey, boolean scaled) {
        view.setTypeface(getTypeface(fontKey));
        view.setTextColor(getColor(colorKey));
        view.setTextSize(scaled ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP, getFloat(sizeKey));
    }

    @Override
    public void applyTheme(TextView view, String fontKey, String colorKey, String sizeKey, String selectedFontKey,
                           String selectedColorKey, String selectedSizeKey, boolean scaled) {
        // Font and size follow the selection state only as it is at this call; a later change of
        // selection restyles just the colour.
        applyTheme(view, view.isSelected() ? selectedFontKey : fontKey, colorKey,
                view.isSelected() ? selectedSizeKey : sizeKey, scaled);
        // Replaces the single colour just set with a state list. The selected entry comes first
        // because a ColorStateList uses the first state set that matches, and the empty set
        // matches everything.
        view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getColor(selectedColorKey), getColor(colorKey)}));
    }

    @Override
    public void applyTheme(ImageView view, String imageKey, String colorKey) {
        view.setImageDrawable(getDrawable(imageKey, colorKey));
    }

    @Override
    public void applyTheme(ImageView view, String imageKey, String colorKey, String selectedImageKey,
                           String selectedColorKey) {
        StateListDrawable states = new StateListDrawable();
        // Same ordering rule: the selected state is added before the empty catch-all, or the
        // catch-all would always win.
        states.addState(new int[]{android.R.attr.state_selected}, getDrawable(selectedImageKey, selectedColorKey));
        states.addState(new int[]{}, getDrawable(imageKey, colorKey));
        view.setImageDrawable(states);
    }

    @Override
    public void applyTheme(NumberPicker picker, String fontKey, String colorKey, String sizeKey,
                           String selectedColorKey, String selectedSizeKey) {
        Typeface typeface = getTypeface(fontKey);
        picker.setTypeface(typeface);
        picker.setSelectedTypeface(typeface);
        picker.setTextColor(getColor(colorKey));
        picker.setSelectedTextColor(getColor(selectedColorKey));
        // Sizes are converted to pixels here, whereas TextViews get the dp or sp value together
        // with its unit.
        picker.setTextSize(getFloatPixelSize(sizeKey));
        picker.setSelectedTextSize(getFloatPixelSize(selectedSizeKey));
    }

    private Typeface getTypeface(String fontKey) {
        String font = mTheme.optString(fontKey, "");
        // A value ending in .ttf or .otf is loaded from assets; if that throws, the code falls
        // through to the defaults below.
        if (font.endsWith(".ttf") || font.endsWith(".otf")) {
            try {
                return Typeface.createFromAsset(mContext.getAssets(), font);
            } catch (RuntimeException e) {
                Log.w(TAG, "Font " + font + " is missing");
            }
        }
        // Keys naming a title are bold by default, but "subtitleFont" is excluded even though it
        // contains "title".
        boolean title = fontKey.toLowerCase(Locale.ROOT).contains("title") && !fontKey.contains("subtitle");
        // A non-empty value without a dot is used as a family name, for example "serif". An empty
        // value or a dotted one, such as a font file that failed to load, gets the bold or plain
        // default.
        return font.isEmpty() || font.contains(".") ? (title ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT)
                : Typeface.create(font, Typeface.NORMAL);
    }

    private static float defaultTextSize(String key) {
        // "subtitle" is tested before "title" because it contains it: "subtitleSize" gets 14 and
        // "titleSize" gets 18.
        return key.contains("subtitle") ? 14f : key.contains("title") ? 18f : 15f;
    }

    /**
     * Checks run in order and the first match wins; for example, "selectedBackgroundColor" returns
     * PRIMARY at the selected test and never reaches the white background branch.
     */
    private static int defaultColor(String key) {
        if (key.contains("iconimagecolor")) {
            return Color.WHITE;
        }
        if (key.contains("error") || key.contains("failure")) {
            return 0xFFC62828;
        }
        if (key.contains("success")) {
            return 0xFF2E7D32;
        }
        // && binds tighter than ||, so the "background" exclusion applies only to "button":
        // "buttonTextColor" is PRIMARY, while "buttonBackgroundColor" falls through to light blue.
        if (key.contains("selected") || key.contains("imagecolor") || key.contains("button")
                && !key.contains("background")) {
            return key.contains("disabled") ? 0xFF9E9E9E : PRIMARY;
        }
        if (key.contains("background")) {
            return key.contains("button") ? 0xFFE3F2FD : Color.WHITE;
        }
        if (key.contains("line") || key.contains("separator") || key.contains("border")) {
            return 0xFFBDBDBD;
        }
        return key.contains("subtitle") || key.contains("placeholder") ? 0xFF616161 : 0xFF212121;
    }

    /** Plain platform icons chosen from the key's words. */
    private Drawable defaultDrawable(String key) {
        if (key.contains("separator")) {
            return new ColorDrawable(0xFFBDBDBD);
        }
        if (key.contains("background")) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(PRIMARY);
            return circle;
        }
        // Pairs of key word and platform drawable name, scanned in order with contains, so the
        // first matching word decides. "rating_selectedImage" hits "rating_selected" and gets the
        // filled star, while "ratingImage" gets the empty one.
        String[][] icons = {
                {"success", "checkbox_on_background"}, {"failure", "ic_menu_close_clear_cancel"},
                {"back", "ic_menu_revert"}, {"close", "ic_menu_close_clear_cancel"},
                {"clear", "ic_menu_close_clear_cancel"}, {"facebook", "ic_menu_share"}, {"twitter", "ic_menu_share"},
                {"whatsapp", "ic_menu_share"}, {"email", "ic_dialog_email"}, {"camera", "ic_menu_camera"},
                {"comments", "sym_action_chat"}, {"direction", "ic_menu_directions"}, {"profile", "ic_menu_myplaces"},
                {"calendar", "ic_menu_my_calendar"}, {"events", "ic_menu_today"}, {"home", "ic_menu_view"},
                {"map", "ic_menu_mapmode"}, {"more", "ic_menu_more"}, {"recent", "ic_menu_recent_history"},
                {"shows", "ic_media_play"}, {"rating_selected", "btn_star_big_on"}, {"rating", "btn_star_big_off"},
                {"noticket", "ic_dialog_alert"}, {"logo", "sym_def_app_icon"}, {"placeholder", "ic_menu_gallery"}};
        for (String[] icon : icons) {
            if (key.contains(icon[0])) {
                // Names are resolved in the "android" package, which holds the platform's own
                // drawables.
                return ContextCompat.getDrawable(mContext,
                        mContext.getResources().getIdentifier(icon[1], "drawable", "android"));
            }
        }
        return ContextCompat.getDrawable(mContext, android.R.drawable.ic_dialog_info);
    }
}
