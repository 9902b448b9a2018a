package com.obverel.juice.service.season;

import com.obverel.juice.model.Season;

import java.util.List;

/** The customer's season subscription, and alarms before the performances of its shows. */
public interface SeasonManager {

    enum ResultCode {
        OK, NETWORK_NOT_AVAILABLE, GENERIC_ERROR
    }

    interface SeasonManagerCallback {
        void onFetchSeasonsFinished(List<Season> seasons, ResultCode result, String message);

        void onChooseSeasonFinished(Season season, ResultCode result, String message);
    }

    void fetchSeasons(SeasonManagerCallback callback);

    /** The chosen season, or null. */
    Season getSeason();

    /** Saves the choice on the server and locally, then arms the alarms. */
    void chooseSeason(Season season, SeasonManagerCallback callback);

    /** Arms one alarm per future performance of the season's shows, a day before it. */
    void scheduleAlarms();

    /** Forgets the season and cancels its alarms. */
    void clear();
}
