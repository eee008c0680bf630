/*
 * Turns an hour and minute into 12-hour US-locale text with an AM/PM marker.
 */
package com.zalbetia.mxo.internal.runtime.capture;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class TimeDataFormatter {
    static final String TIME_FORMAT_PATTERN = "hh:mm aa";

    static String formatTime(int hourOfDay, int minute) {
        // Apply the given time of day to the current date
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY takes 0–23, and 0 prints as 12 with AM.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.clear(Calendar.SECOND);

        // Example: formatTime(14, 5) gives "02:05 PM".
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT_PATTERN, Locale.US);
        return dateFormat.format(calendar.getTime());
    }
}
