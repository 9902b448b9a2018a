/*
 * Row for one performance date: the Date itself, its preformatted label, and whether it was
 * already in the past when the row was built. The class has no setters, so the values stay as the
 * constructor received them.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview.model;

import java.util.Date;

public class CardDetailDateViewModel {

    private Date date;
    private String label;
    private boolean past;

    public CardDetailDateViewModel(Date date, String label, boolean past) {
        this.date = date;
        this.label = label;
        this.past = past;
    }

    public Date getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    public boolean isPast() {
        return past;
    }
}
