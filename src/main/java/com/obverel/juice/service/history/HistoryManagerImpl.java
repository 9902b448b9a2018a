/*
 * Keeps up to 30 recently viewed cards as one comma-joined preferences string of "Type:pk"
 * entries, newest first. Each push rewrites the whole string. loadHistory turns the entries back
 * into model objects by pk, skipping ones whose lookup finds nothing.
 */
package com.obverel.juice.service.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;
import com.obverel.juice.model.Rerun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keeps the last viewed cards as "Item:pk", "Rerun:pk", "Poi:pk" in preferences, newest first. */
public class HistoryManagerImpl implements HistoryManager {

    private static final int MAX_ENTRIES = 30;
    private static final String KEY = "entries";

    private SharedPreferences mPreferences;

    public HistoryManagerImpl(Context context) {
        mPreferences = context.getSharedPreferences("history.prefs", Context.MODE_PRIVATE);
    }

    @Override
    public void push(Item item) {
        push("Item", item.getPk());
    }

    @Override
    public void push(Rerun rerun) {
        push("Rerun", rerun.getPk());
    }

    @Override
    public void push(Poi poi) {
        push("Poi", poi.getPk());
    }

    /**
     * Removing an existing equal entry before inserting at the front moves a repeat to the top
     * instead of listing it twice. Example: [Item:3, Poi:7] after pushing Poi 7 becomes [Poi:7,
     * Item:3].
     */
    private void push(String type, Integer pk) {
        List<String> entries = entries();
        String entry = type + ":" + pk;
        entries.remove(entry);
        entries.add(0, entry);
        // Drops the oldest entries from the end until at most MAX_ENTRIES remain.
        while (entries.size() > MAX_ENTRIES) {
            entries.remove(entries.size() - 1);
        }
        // apply writes to disk in the background, but the new value is readable from the
        // preferences at once.
        mPreferences.edit().putString(KEY, TextUtils.join(",", entries)).apply();
    }

    @Override
    public List<Object> loadHistory() {
        List<Object> history = new ArrayList<>();
        for (String entry : entries()) {
            String[] parts = entry.split(":");
            Integer pk = Integer.valueOf(parts[1]);
            // Any type other than Item or Rerun is looked up as a Poi.
            Object model = parts[0].equals("Item") ? Item.PIVOT.queryForId(pk)
                    : parts[0].equals("Rerun") ? Rerun.PIVOT.queryForId(pk) : Poi.PIVOT.queryForId(pk);
            // A lookup that finds nothing, for example a record no longer in the database, is
            // skipped, so the history can be shorter than the stored entries.
            if (model != null) {
                history.add(model);
            }
        }
        return history;
    }

    private List<String> entries() {
        String value = mPreferences.getString(KEY, "");
        // The empty check is needed because splitting "" gives one empty entry. The copy is needed
        // because Arrays.asList is fixed-size, and push removes and inserts.
        return value.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(value.split(",")));
    }
}
