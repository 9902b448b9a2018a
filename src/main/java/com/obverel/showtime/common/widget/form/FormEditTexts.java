package com.obverel.showtime.common.widget.form;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Restores a form field from its error look to the normal one.
 */
final class FormEditTexts {

    private FormEditTexts() {
    }

    static void clearError(TextInputLayout layout, int styleRes, int color) {
        layout.setError(null);
        layout.setErrorEnabled(false);
        layout.setHintTextAppearance(styleRes);
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setTextColor(color);
        }
    }
}
