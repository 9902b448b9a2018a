/*
 * Season screen actions, called by the season views with ids as strings.
 */
package com.obverel.showtime.vipercomponent.season;

public interface SeasonPresenter {

    void showSeasonChoice();

    void chooseSeason(String id);

    void showShow(String id);
}
