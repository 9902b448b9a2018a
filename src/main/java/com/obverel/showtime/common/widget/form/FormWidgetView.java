package com.obverel.showtime.common.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container for form fields. It has no injected members.
 */
public class FormWidgetView extends LinearLayout {

    public FormWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
