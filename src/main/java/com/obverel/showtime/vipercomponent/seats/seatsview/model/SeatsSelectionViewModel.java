package com.obverel.showtime.vipercomponent.seats.seatsview.model;

/**
 * The place group whose places are chosen, by count (picker) or on the seat map.
 */
public class SeatsSelectionViewModel {

    private final String mTitle;

    public SeatsSelectionViewModel(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
