package com.obverel.showtime.vipercomponent.seats.seatsview.model;

import java.util.List;

/**
 * The held places: the show and date, one line per place (name, price) and the total.
 */
public class BookingSummaryViewModel {

    private final String mTitle;
    private final String mHeader;
    private final List<String[]> mPlaces;
    private final String mTotal;

    public BookingSummaryViewModel(String title, String header, List<String[]> places, String total) {
        mTitle = title;
        mHeader = header;
        mPlaces = places;
        mTotal = total;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getHeader() {
        return mHeader;
    }

    /** Each entry is {name, price}. */
    public List<String[]> getPlaces() {
        return mPlaces;
    }

    public String getTotal() {
        return mTotal;
    }
}
