package com.obverel.showtime.common.theme.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obverel.showtime.common.widget.RightDrawableEditText;

/**
 * Form field whose font, colour and size are set by ThemeManager.applyTheme.
 */
public class CustomFontEditText extends RightDrawableEditText {

    public CustomFontEditText(Context context) {
        super(context);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
