/*
 * Receives a SeasonViewModel for a season screen to display.
 */
package com.obverel.showtime.vipercomponent.season;

import com.obverel.showtime.vipercomponent.season.seasonview.model.SeasonViewModel;

public interface SeasonView {

    void renderViewModel(SeasonViewModel viewModel);
}
