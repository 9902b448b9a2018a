package com.obverel.juice.store;

import com.obverel.juice.model.Season;

import java.util.List;

/**
 * The subscribed season and its chosen shows, kept across restarts (alarms are re-armed on boot).
 */
public interface SeasonStore {

    /** The subscribed season, or null. */
    Season loadSeason();

    /** Item pks of the chosen shows; empty when none. */
    List<Integer> loadChosenShowIds();

    void saveSeason(Season season, List<Integer> chosenShowIds);

    void clear();
}
