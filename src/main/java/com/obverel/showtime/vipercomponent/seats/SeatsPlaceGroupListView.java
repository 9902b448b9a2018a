/*
 * Receives the place groups of a performance, as one model, for the list screen to display.
 */
package com.obverel.showtime.vipercomponent.seats;

import com.obverel.showtime.vipercomponent.seats.seatsview.model.PlaceGroupsViewModel;

public interface SeatsPlaceGroupListView {

    void renderViewModel(PlaceGroupsViewModel placeGroupsViewModel);
}
