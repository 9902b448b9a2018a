/*
 * Booking actions that the seats views call; TAG is the name under which views look up this
 * presenter.
 */
package com.obverel.showtime.vipercomponent.seats;

import com.obverel.juice.model.Place;

public interface SeatsPresenter {

    String TAG = "SeatsPresenter";

    void showPlaces(String id, String title, String imageUrl);

    void selectPlaces(int count);

    void selectPlace(Place place, boolean selected);

    void bookPlaces();

    void buyBooking();
}
