/*
 * Pairs a ThemeManager colour key with a string resource id for one seat status, as listed by
 * SeatsSelectionMapViewModel.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview.model;

public class SeatStatusViewModel {

    private final String mColorThemeKey;
    private final int mTitleRes;

    public SeatStatusViewModel(String colorThemeKey, int titleRes) {
        mColorThemeKey = colorThemeKey;
        mTitleRes = titleRes;
    }

    public String getColorThemeKey() {
        return mColorThemeKey;
    }

    public int getTitleRes() {
        return mTitleRes;
    }
}
