/*
 * Transition for a newly shown screen; NONE applies no custom animation.
 */
package com.obverel.showtime.app.navigation;

public enum ViewAnimation {
    NONE,
    RIGHT_TO_LEFT,
    BOTTOM_UP,
}
