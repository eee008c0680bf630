/*
 * Turns a picker's date into a fixed year-month-day string.
 */
package com.zalbetia.mxo.internal.runtime.capture;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class DateDataFormatter {
    /**
     * Year, month and day, e.g. 5 March 2024 formats as "2024-03-05".
     */
    static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";

    /**
     * @param month zero-based, as DatePicker gives it
     */
    static String formatDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, and the lenient Calendar rolls out-of-range values over,
        // so month 12 of 2024 formats as "2025-01-…".
        calendar.clear();
        calendar.set(year, month, dayOfMonth);

        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US);
        return dateFormat.format(calendar.getTime());
    }
}
