/*
 * Turns API timestamp texts into display strings and time comparisons. Every reading goes through
 * parse, which tries the input patterns in order. Display methods then go through format, which
 * renders the parsed instant in the device's locale and time zone. The Context parameters are
 * never read, so results depend only on the text, the pattern and the current time.
 */
package io.velbetia.gamechanger.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers for the API's timestamps. These are ISO-8601 texts such as
 * "2024-03-09T15:00:00.000Z"; a trailing Z or offset is honoured, and a time without one is read
 * as UTC (kickOffTZ is not needed for that). Output is in the device's time zone,
 * so callers may parse a "yyyy/MM/dd HH:mm:ss" result back with a default SimpleDateFormat.
 * Texts that cannot be parsed give "" (or false / 0).
 */
public class DateUtil {

    /**
     * DateFormat.parse stops at the end of its pattern and ignores trailing text, so the more
     * complete patterns must come first. Otherwise yyyy-MM-dd would accept a full timestamp and
     * drop its time. "2024-03-09T15:00:00Z" fails the first pattern for lack of milliseconds and
     * matches the second, with Z as the offset.
     */
    private static final String[] INPUT_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
    };
    // Written by getDateNow(context, null) and read back by numDaysSince.
    private static final String STORED_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    private static Date parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (String format : INPUT_FORMATS) {
            // A new formatter for each attempt. UTC applies only to texts without an offset,
            // because a parsed XXX offset takes precedence. Non-lenient parsing rejects values
            // such as month 13 instead of rolling them into the next year.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            sdf.setLenient(false);
            try {
                return sdf.parse(text);
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return null;
    }

    private static String format(String text, String format) {
        Date date = parse(text);
        // Uses the default time zone, so 15:00 UTC renders as 16:00 on a device one hour ahead.
        return date == null ? "" : new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    // ----- fixtures -----

    public static String formatFixtureDate(Context context, String kickOffUTC, String kickOffTZ, String format) {
        return format(kickOffUTC, format);
    }

    public static String formatFixtureDate(Context context, String kickOffUTC, String kickOffTZ) {
        return format(kickOffUTC, "EEE d MMM yyyy, HH:mm");
    }

    public static String formatFixtureDateV2(Context context, String kickOffUTC, String kickOffTZ) {
        return format(kickOffUTC, "EEE d MMM");
    }

    public static String formatFixtureDateEV(Context context, String kickOffUTC, String kickOffTZ) {
        return format(kickOffUTC, "EEEE d MMMM");
    }

    public static String formatKOTime(Context context, String kickOffUTC, String kickOffTZ) {
        return format(kickOffUTC, "HH:mm");
    }

    public static String formatShareDate(Context context, String kickOffUTC, String kickOffTZ) {
        return format(kickOffUTC, "EEEE d MMMM yyyy");
    }

    public static boolean matchIsToday(Context context, String kickOffUTC) {
        Date date = parse(kickOffUTC);
        // isToday compares against the current day in the device's time zone, so a 23:30 UTC
        // kick-off counts as the next day's match on a device one hour or more ahead.
        return date != null && DateUtils.isToday(date.getTime());
    }

    /**
     * Month 1 to 12 of the kick-off, 0 when it cannot be read.
     */
    public static int getMonthOfMatch(String kickOffUTC) {
        Date date = parse(kickOffUTC);
        if (date == null) {
            return 0;
        }
        // The month is taken in the device's time zone. Calendar.MONTH counts from 0, so March
        // gives 2 + 1 = 3.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getMonthNow() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static String formatHeaderMonth(String kickOffUTC) {
        return format(kickOffUTC, "MMMM");
    }

    public static String formatHeaderYear(String kickOffUTC) {
        return format(kickOffUTC, "yyyy");
    }

    // ----- news, videos and other content -----

    public static String formatNewsDate(String dateTime) {
        return format(dateTime, "d MMM yyyy");
    }

    public static String formatNewsDateV2(String dateTime) {
        return format(dateTime, "d MMMM yyyy");
    }

    /**
     * Short elapsed time: "now", "5m ago", "3h ago", "2d ago", then the news date after a week.
     */
    public static String getTimeElapsed(String dateTime) {
        Date date = parse(dateTime);
        if (date == null) {
            return "";
        }
        // toMinutes truncates, so 59 minutes 59 seconds still reads 59m ago. A future date gives a
        // negative count, which falls into the now branch.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - date.getTime());
        if (minutes < 1) {
            return "now";
        } else if (minutes < 60) {
            return minutes + "m ago";
        } else if (minutes < 24 * 60) {
            // Each unit is floored by integer division: 150 minutes gives 2h ago and 2879 minutes
            // gives 1d ago. From 10080 minutes, seven days, the news date is shown instead.
            return (minutes / 60) + "h ago";
        } else if (minutes < 7 * 24 * 60) {
            return (minutes / (24 * 60)) + "d ago";
        }
        return formatNewsDate(dateTime);
    }

    /**
     * Relative time in words, e.g. "5 minutes ago" or "2 days ago".
     */
    public static String timeSince(String dateTime) {
        Date date = parse(dateTime);
        if (date == null) {
            return "";
        }
        // The difference is expressed no finer than minutes, in the device's language.
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * format null means "d MMM yyyy".
     */
    public static String formatVideoDate(Context context, String dateTime, String format) {
        return format(dateTime, format == null ? "d MMM yyyy" : format);
    }

    public static String formatVideoDateTime(Context context, String dateTime) {
        return format(dateTime, "d MMM yyyy, HH:mm");
    }

    /**
     * Seconds as "m:ss", or "h:mm:ss" from an hour up.
     */
    public static String formatDuration(int seconds) {
        // 3725 seconds gives 1 hour, 125 / 60 = 2 minutes and 5 seconds, so "1:02:05". 125 seconds
        // gives "2:05".
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    public static String formatPlayerBioDate(Context context, String date) {
        return format(date, "d MMMM yyyy");
    }

    public static String formatLoanEndDate(Context context, String date) {
        return format(date, "d MMMM yyyy");
    }

    public static String formatRewardsDate(Context context, String date) {
        return format(date, "dd/MM/yyyy");
    }

    public static String formatTicketTime(String dateTime) {
        return format(dateTime, "EEE d MMM yyyy, HH:mm");
    }

    // ----- clock -----

    /**
     * Now, in the given format, or as an ISO-8601 text when format is null.
     */
    public static String getDateNow(Context context, String format) {
        // Formats in the device's time zone. With STORED_FORMAT the offset is written out, so
        // parse reads back the exact instant despite its UTC default.
        return new SimpleDateFormat(format == null ? STORED_FORMAT : format, Locale.US).format(new Date());
    }

    /**
     * Whole days from the date until now; 0 when it cannot be read.
     */
    public static long numDaysSince(Context context, String date) {
        Date parsed = parse(date);
        // toDays truncates toward zero: 47 hours ago is 1 day, and a date less than a day in the
        // future gives 0.
        return parsed == null ? 0 : TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - parsed.getTime());
    }

    /**
     * Whether now, moved on by offsetMinutes, lies between start and end. A missing end means
     * open-ended; a missing or unreadable start gives false.
     */
    public static boolean isBetweenDates(Context context, String start, String end, int offsetMinutes) {
        Date startDate = parse(start);
        Date endDate = parse(end);
        // offsetMinutes moves now, not the bounds. With 30, a window starting at 15:00 already
        // counts from 14:30. Both bounds are inclusive.
        long now = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(offsetMinutes);
        return startDate != null && now >= startDate.getTime() && (endDate == null || now <= endDate.getTime());
    }

    public static boolean dateIsExpired(Context context, String date) {
        Date parsed = parse(date);
        // Strictly earlier than now counts as expired.
        return parsed != null && parsed.getTime() < System.currentTimeMillis();
    }
}
