/*
 * Receives the booking summary model for the summary screen to display.
 */
package com.obverel.showtime.vipercomponent.seats;

import com.obverel.showtime.vipercomponent.seats.seatsview.model.BookingSummaryViewModel;

public interface SeatsBookingSummaryView {

    void renderViewModel(BookingSummaryViewModel viewModel);
}
