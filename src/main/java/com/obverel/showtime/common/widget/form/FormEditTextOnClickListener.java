/*
 * Tap handler that resets a TextInputLayout's error, hint style and text colour through
 * FormEditTexts.clearError; styleRes is a text appearance resource and color a colour int, both
 * passed on unchanged.
 */
package com.obverel.showtime.common.widget.form;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the field's error look when it is tapped.
 */
public class FormEditTextOnClickListener implements View.OnClickListener {

    private final TextInputLayout mLayout;
    private final int mStyleRes;
    private final int mColor;

    public FormEditTextOnClickListener(TextInputLayout layout, int styleRes, int color) {
        mLayout = layout;
        mStyleRes = styleRes;
        mColor = color;
    }

    @Override
    public void onClick(View v) {
        FormEditTexts.clearError(mLayout, mStyleRes, mColor);
    }
}
