/*
 * Saves the season and its chosen show pks as two JSON strings in "season.store.prefs" using
 * Jackson, and reads them back. A missing key gives null or an empty list. JSON that fails to
 * parse or write surfaces as an unchecked IllegalStateException.
 */
package com.obverel.juice.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obverel.juice.model.Season;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The season and the chosen show pks as JSON in "season.store.prefs".
 */
public class SeasonStoreImpl implements SeasonStore {

    private static final String PREFS = "season.store.prefs";
    private static final String KEY_SEASON = "season";
    private static final String KEY_CHOSEN_SHOW_IDS = "chosenShowIds";

    private final SharedPreferences mPreferences;
    private final ObjectMapper mMapper = new ObjectMapper();

    public SeasonStoreImpl(Context context) {
        mPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public Season loadSeason() {
        String json = mPreferences.getString(KEY_SEASON, null);
        try {
            return json != null ? mMapper.readValue(json, Season.class) : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public List<Integer> loadChosenShowIds() {
        String json = mPreferences.getString(KEY_CHOSEN_SHOW_IDS, null);
        try {
            // The anonymous TypeReference keeps the List<Integer> element type, which a plain
            // class literal would lose to erasure.
            return json != null ? mMapper.readValue(json, new TypeReference<List<Integer>>() { })
                    : new ArrayList<Integer>();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void saveSeason(Season season, List<Integer> chosenShowIds) {
        try {
            // Both keys go through one editor, so they are applied together.
            mPreferences.edit()
                    .putString(KEY_SEASON, mMapper.writeValueAsString(season))
                    .putString(KEY_CHOSEN_SHOW_IDS, mMapper.writeValueAsString(chosenShowIds))
                    .apply();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void clear() {
        // Removes both keys by clearing the whole file.
        mPreferences.edit().clear().apply();
    }
}
