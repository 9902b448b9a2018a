/*
 * Receives a selection model to display; the presenter passes either a seat map or a count picker.
 */
package com.obverel.showtime.vipercomponent.seats;

import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatsSelectionViewModel;

public interface SeatsView {

    void renderViewModel(SeatsSelectionViewModel viewModel);
}
