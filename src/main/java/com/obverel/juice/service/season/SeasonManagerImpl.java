/*
 * Keeps the customer's chosen season and arms one wake-up alarm for each future performance of its
 * shows. chooseSeason sends the choice to the server and, only on an OK answer, saves it in the
 * SeasonStore and calls scheduleAlarms, which reads the show ids back from that store. The rerun
 * pks of armed alarms are recorded in "season.prefs", so cancelAlarms can rebuild and cancel the
 * same PendingIntents later, also after a restart. scheduleAlarms and clear both cancel first.
 */
package com.obverel.juice.service.season;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Item;
import com.obverel.juice.model.Rerun;
import com.obverel.juice.model.Season;
import com.obverel.juice.service.JsonClient;
import com.obverel.juice.store.CustomerStore;
import com.obverel.juice.store.SeasonStore;

import java.util.HashSet;
import java.util.Set;

public class SeasonManagerImpl implements SeasonManager {

    /**
     * One day in milliseconds (86,400,000), which is how far ahead of its performance each alarm
     * fires.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Key of the string set of rerun pks whose alarms are currently armed.
     */
    private static final String KEY_ALARMS = "alarms";

    private Context mContext;
    private JsonClient mClient;
    private SeasonStore mSeasonStore;
    private CustomerStore mCustomerStore;
    private Class<? extends SeasonAlarmReceiver> mAlarmReceiver;
    private SharedPreferences mPreferences;

    public SeasonManagerImpl(Context context, SeasonStore seasonStore, CustomerStore customerStore,
                             Class<? extends SeasonAlarmReceiver> alarmReceiver) {
        mContext = context;
        mClient = new JsonClient(context);
        mSeasonStore = seasonStore;
        mCustomerStore = customerStore;
        mAlarmReceiver = alarmReceiver;
        mPreferences = context.getSharedPreferences("season.prefs", Context.MODE_PRIVATE);
    }

    @Override
    public void fetchSeasons(final SeasonManagerCallback callback) {
        mClient.request("GET", "seasons", null, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                callback.onFetchSeasonsFinished(answer.asList(Season.class), answer.code(ResultCode.class),
                        answer.message);
            }
        });
    }

    @Override
    public Season getSeason() {
        return mSeasonStore.loadSeason();
    }

    @Override
    public void chooseSeason(final Season season, final SeasonManagerCallback callback) {
        Customer customer = mCustomerStore.load();
        ObjectNode body = JsonClient.MAPPER.createObjectNode().put("seasonId", season.getId());
        body.set("showIds", JsonClient.MAPPER.valueToTree(season.getShowIds()));
        mClient.request("PUT", "customers/" + (customer != null ? customer.getId() : null) + "/season", body,
                new JsonClient.AnswerCallback() {
                    @Override
                    public void onAnswer(JsonClient.Answer answer) {
                        ResultCode result = answer.code(ResultCode.class);
                        if (result == ResultCode.OK) {
                            // The season is saved before scheduleAlarms because that method reads
                            // the chosen show ids from the store, not from this season.
                            mSeasonStore.saveSeason(season, season.getShowIds());
                            scheduleAlarms();
                        }
                        // The season is passed on only for OK; any other result code gives null
                        // together with the server's message.
                        callback.onChooseSeasonFinished(result == ResultCode.OK ? season : null, result,
                                answer.message);
                    }
                });
    }

    @Override
    public void scheduleAlarms() {
        // Cancelling first drops the alarms of shows or reruns that are no longer chosen.
        cancelAlarms();
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Set<String> armed = new HashSet<>();
        long now = System.currentTimeMillis();
        for (Integer showId : mSeasonStore.loadChosenShowIds()) {
            Item show = Item.PIVOT.queryForId(showId);
            // A show whose item row is missing from the content database is skipped.
            if (show == null) {
                continue;
            }
            for (Rerun rerun : show.getReruns()) {
                long at = rerun.getDate().getTime() - DAY;
                // A performance less than a day away gets no alarm. For example, a rerun at 20:00
                // on day 5 alarms at 20:00 on day 4, and it is skipped if now is already past that
                // time.
                if (at > now) {
                    Intent alarm = new Intent(mContext, mAlarmReceiver)
                            .putExtra(SeasonAlarmReceiver.EXTRA_ITEM_PK, showId)
                            .putExtra(SeasonAlarmReceiver.EXTRA_NAME, show.getTranslatedTitle())
                            .putExtra(SeasonAlarmReceiver.EXTRA_DATE, rerun.getDate().getTime());
                    // The rerun pk is the request code, so each rerun gets its own PendingIntent;
                    // re-arming the same rerun updates it through FLAG_UPDATE_CURRENT.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, at, pendingIntent(rerun.getPk(), alarm));
                    armed.add(String.valueOf(rerun.getPk()));
                }
            }
        }
        // The new set replaces the one that cancelAlarms has just removed.
        mPreferences.edit().putStringSet(KEY_ALARMS, armed).apply();
    }

    @Override
    public void clear() {
        cancelAlarms();
        mSeasonStore.clear();
    }

    private void cancelAlarms() {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        for (String rerunPk : mPreferences.getStringSet(KEY_ALARMS, new HashSet<String>())) {
            // PendingIntent matching ignores extras, so a bare intent to the same receiver with
            // the same request code finds the armed alarm.
            alarmManager.cancel(pendingIntent(Integer.parseInt(rerunPk), new Intent(mContext, mAlarmReceiver)));
        }
        mPreferences.edit().remove(KEY_ALARMS).apply();
    }

    private PendingIntent pendingIntent(int rerunPk, Intent alarm) {
        return PendingIntent.getBroadcast(mContext, rerunPk, alarm,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
