/*
 * One class backs both TimedReviewStore and TimedSurveyStore. The name passed in picks the
 * preference file, so "timedReview" stores in "timedReview.prefs", and different names keep the
 * prompts apart. Unset values read 0 for the date and false for never-again, and the setters write
 * with apply().
 */
package com.obverel.showtime.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preference file per prompt: new TimedActionStoreImpl(context, "timedReview").
 */
public class TimedActionStoreImpl implements TimedReviewStore, TimedSurveyStore {

    private static final String KEY_NEXT_PROMPT_DATE = "nextPromptDate";
    private static final String KEY_NEVER_AGAIN = "neverAgain";

    private final SharedPreferences mPreferences;

    public TimedActionStoreImpl(Context context, String name) {
        mPreferences = context.getSharedPreferences(name + ".prefs", Context.MODE_PRIVATE);
    }

    @Override
    public long getNextPromptDate() {
        return mPreferences.getLong(KEY_NEXT_PROMPT_DATE, 0L);
    }

    @Override
    public void setNextPromptDate(long date) {
        mPreferences.edit().putLong(KEY_NEXT_PROMPT_DATE, date).apply();
    }

    @Override
    public boolean isNeverAgain() {
        return mPreferences.getBoolean(KEY_NEVER_AGAIN, false);
    }

    @Override
    public void setNeverAgain(boolean neverAgain) {
        mPreferences.edit().putBoolean(KEY_NEVER_AGAIN, neverAgain).apply();
    }
}
