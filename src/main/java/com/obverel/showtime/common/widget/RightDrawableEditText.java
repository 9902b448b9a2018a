/*
 * Text field that turns a finger lift over its right compound drawable into a listener callback
 * and consumes that event; every other touch goes to the normal edit text handling.
 */
package com.obverel.showtime.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Edit text that reports a tap on its right compound drawable (e.g. a clear icon).
 */
public class RightDrawableEditText extends TextInputEditText {

    public interface DrawableClickListener {
        void onDrawableClick();
    }

    private DrawableClickListener mDrawableClickListener;

    public RightDrawableEditText(Context context) {
        super(context);
    }

    public RightDrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        mDrawableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The compound drawables array is ordered left, top, right, bottom, so index 2 is the
        // right one.
        Drawable right = getCompoundDrawables()[2];
        // Example: with a width of 300, right padding of 20 and a drawable 40 wide, any lift at x
        // of 240 or more counts as a tap on the drawable.
        if (right != null && mDrawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            mDrawableClickListener.onDrawableClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
