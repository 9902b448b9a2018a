package com.obverel.showtime.common.util;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Rerun;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Performance dates of items and ticket media.
 */
public final class Dates {

    private Dates() { }

    /** The item's rerun dates, ascending (Item.getReruns is by date); empty when it has none. */
    public static List<Date> getDatesSorted(Item item) {
        List<Date> dates = new ArrayList<>();
        for (Rerun rerun : item.getReruns()) {
            if (rerun.getDate() != null) {
                dates.add(rerun.getDate());
            }
        }
        return dates;
    }

    /** Dates of a ticket media's extra: "yyyy-MM-dd HH:mm" local times, comma-separated. */
    public static List<Date> parseExtraDates(String extra) {
        List<Date> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat(Rerun.DATE_FORMAT, Locale.US);
        for (String part : extra.split(",")) {
            try {
                dates.add(format.parse(part.trim()));
            } catch (ParseException e) {
                // not a date: skipped
            }
        }
        return dates;
    }
}
