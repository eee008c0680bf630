/*
 * A Gson model of one TV programme, with helpers that turn its start and end strings into Dates
 * and compare them with the current time. Every date helper goes through parse, which builds a new
 * UTC formatter on each call. parse falls back to the current time when the string is null or
 * can't be read. onNext is plain state that callers set and read.
 */
package io.velbetia.gamechanger.versions.lfc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One programme of the LFC TV schedule: title, description, image and its UTC start and end
 * times. The "next" flag is set by the screens, not by the feed.
 */
public class LFC_TvProgramme implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("starttime")
    @Expose
    private String starttime;
    @SerializedName("endtime")
    @Expose
    private String endtime;

    private boolean onNext;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getStarttime() {
        return starttime;
    }

    public Date getStartTimeDate() {
        // As with the end time, a null or unreadable start time reads as now, so such a programme
        // counts as already started.
        return parse(starttime);
    }

    /**
     * A missing or unreadable end time reads as now, so the programme counts as ended.
     */
    public Date getEndTimeDate() {
        return parse(endtime);
    }

    /**
     * The hour of the start time (0 to 23) in the device's time zone.
     */
    public int getStartHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartTimeDate());
        // Example: a start of 18:30:00 UTC read on a device one hour ahead of UTC gives 19.
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public boolean hasEnded() {
        // An end time exactly equal to now counts as ended, since after() is false for equal
        // instants.
        return !getEndTimeDate().after(new Date());
    }

    public boolean isOnNow() {
        Date now = new Date();
        // The start is inclusive and the end exclusive: a programme from 18:00 to 19:00 is on now
        // at 18:00 but not at 19:00.
        return !getStartTimeDate().after(now) && getEndTimeDate().after(now);
    }

    public boolean isOnNext() {
        return onNext;
    }

    public void setOnNext(boolean onNext) {
        this.onNext = onNext;
    }

    // Reads the leading "yyyy-MM-ddTHH:mm:ss" of an ISO time as UTC; the rest (millis, zone) is
    // ignored.
    private static Date parse(String time) {
        if (time != null) {
            // A new formatter on each call means no SimpleDateFormat instance is shared between
            // callers or threads.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return sdf.parse(time);
            } catch (ParseException ignored) {
            }
        }
        return new Date();
    }
}
