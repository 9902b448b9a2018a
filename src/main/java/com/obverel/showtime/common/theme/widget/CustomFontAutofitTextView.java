package com.obverel.showtime.common.theme.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.TextViewCompat;

/**
 * Themed text view that shrinks its text to fit its bounds.
 */
public class CustomFontAutofitTextView extends CustomFontTextView {

    public CustomFontAutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
