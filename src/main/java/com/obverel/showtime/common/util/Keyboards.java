/*
 * Static helpers for the soft keyboard: one hides it from the window that holds a given view,
 * through the input method service, and the other sets the soft input mode of an activity's
 * window.
 */
package com.obverel.showtime.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class Keyboards {

    private Keyboards() {
    }

    /**
     * The view's window token picks the window to hide the keyboard from; when the input method
     * service is not available, nothing happens.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** mode: a WindowManager.LayoutParams.SOFT_INPUT_* value. */
    public static void setKeyboardSoftInputMode(Activity activity, int mode) {
        activity.getWindow().setSoftInputMode(mode);
    }
}
