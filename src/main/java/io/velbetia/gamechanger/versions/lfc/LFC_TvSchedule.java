/*
 * A Gson model of a channel schedule holding the programme list. It offers two views of that list:
 * the programmes still to come within the next day, and the programmes grouped by day. Both
 * methods read the list on each call and return a new collection, which is empty when the list is
 * null.
 */
package io.velbetia.gamechanger.versions.lfc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The LFC TV channel schedule: its programmes in start-time order.
 */
public class LFC_TvSchedule implements Serializable {

    @SerializedName("programmes")
    @Expose
    private List<LFC_TvProgramme> programmes;

    /**
     * A new list of the programmes not yet ended that start within the next 24 hours, so the one
     * on air now comes first.
     */
    public List<LFC_TvProgramme> getScheduleNext24Hours() {
        List<LFC_TvProgramme> list = new ArrayList<>();
        if (programmes == null) return list;
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day ahead of now; the L suffix makes the
        // multiplication use long.
        Date limit = new Date(System.currentTimeMillis() + 24L * 60 * 60 * 1000);
        for (LFC_TvProgramme programme : programmes) {
            // Kept when the end is after now and the start is before now plus one day; a programme
            // on air now passes, and one starting in 25 hours does not.
            if (!programme.hasEnded() && programme.getStartTimeDate().before(limit)) {
                list.add(programme);
            }
        }
        return list;
    }

    /**
     * The programmes grouped by the local day they start on, days in date order.
     */
    public Map<Date, List<LFC_TvProgramme>> getScheduleMap() {
        // TreeMap orders its Date keys, so iteration runs from the earliest day to the latest.
        Map<Date, List<LFC_TvProgramme>> map = new TreeMap<>();
        if (programmes == null) return map;
        for (LFC_TvProgramme programme : programmes) {
            Calendar day = Calendar.getInstance();
            day.setTime(programme.getStartTimeDate());
            // Zeroing the clock fields in the device's time zone maps every start on the same
            // local day to one key.
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            // Within a day, programmes keep their order in the feed.
            List<LFC_TvProgramme> list = map.get(day.getTime());
            if (list == null) {
                list = new ArrayList<>();
                map.put(day.getTime(), list);
            }
            list.add(programme);
        }
        return map;
    }
}
