/*
 * Text watcher that resets a field's error look through FormEditTexts.clearError once the user
 * types; only afterTextChanged acts, and the other two callbacks are empty.
 */
package com.obverel.showtime.common.widget.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the field's error look as soon as the user edits the text.
 */
public class FormEditTextTextWatcher implements TextWatcher {

    private final TextInputLayout mLayout;
    private final EditText mEditText;
    private final int mStyleRes;
    private final int mColor;

    public FormEditTextTextWatcher(TextInputLayout layout, EditText editText, int styleRes, int color) {
        mLayout = layout;
        mEditText = editText;
        mStyleRes = styleRes;
        mColor = color;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both checks matter: text set in code on an unfocused field keeps its error, and once
        // clearError has disabled the error, later edits skip the call.
        if (mLayout.isErrorEnabled() && mEditText.hasFocus()) {
            FormEditTexts.clearError(mLayout, mStyleRes, mColor);
        }
    }
}
