/*
 * Click handler for the right-side icon of a RightDrawableEditText inside a TextInputLayout; it
 * empties the text, then restores the normal hint style and text colour through
 * FormEditTexts.clearError.
 */
package com.obverel.showtime.common.widget.form;

import com.google.android.material.textfield.TextInputLayout;
import com.obverel.showtime.common.widget.RightDrawableEditText;

/**
 * The clear icon empties the field and clears its error look.
 */
public class FormEditTextDrawableClickListener implements RightDrawableEditText.DrawableClickListener {

    private final TextInputLayout mLayout;
    private final int mStyleRes;
    private final int mColor;

    public FormEditTextDrawableClickListener(TextInputLayout layout, int styleRes, int color) {
        mLayout = layout;
        mStyleRes = styleRes;
        mColor = color;
    }

    @Override
    public void onDrawableClick() {
        // If the layout has no EditText, only the error look is reset.
        if (mLayout.getEditText() != null) {
            mLayout.getEditText().setText("");
        }
        FormEditTexts.clearError(mLayout, mStyleRes, mColor);
    }
}
