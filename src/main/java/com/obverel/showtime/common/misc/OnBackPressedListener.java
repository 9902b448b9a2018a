package com.obverel.showtime.common.misc;

public interface OnBackPressedListener {

    /** True when the back press was consumed. */
    boolean onBackPressed();
}
