/*
 * Focus handler for a form EditText that puts the right compound drawable in on focus and takes it
 * out on blur, and on focus resets the layout's error look through FormEditTexts.clearError.
 */
package com.obverel.showtime.common.widget.form;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Shows the clear icon while the field has focus, and clears its error look when it gains focus.
 */
public class FormEditTextOnFocusChangeListener implements View.OnFocusChangeListener {

    private final TextInputLayout mLayout;
    private final Drawable mClearDrawable;
    private final int mStyleRes;
    private final int mColor;

    public FormEditTextOnFocusChangeListener(TextInputLayout layout, Drawable clearDrawable, int styleRes, int color) {
        mLayout = layout;
        mClearDrawable = clearDrawable;
        mStyleRes = styleRes;
        mColor = color;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Must be set on an EditText; any other view type makes this cast throw
        // ClassCastException.
        EditText editText = (EditText) v;
        // Left, top and bottom drawables are set to null on every focus change.
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, hasFocus ? mClearDrawable : null, null);
        // Losing focus leaves any error showing.
        if (hasFocus) {
            FormEditTexts.clearError(mLayout, mStyleRes, mColor);
        }
    }
}
