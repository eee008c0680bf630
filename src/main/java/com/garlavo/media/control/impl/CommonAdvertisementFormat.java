/*
 * Builds the ad counter and remaining-time text from two format strings with java.util.Formatter.
 * One Formatter writes into one reused StringBuilder with Locale.US. Each call clears that builder
 * and returns a String copy. The counter text is empty unless there is more than one ad.
 */
package com.garlavo.media.control.impl;

import com.garlavo.media.control.AdvertisementController;

import java.util.Formatter;
import java.util.Locale;

public class CommonAdvertisementFormat implements AdvertisementController.AdvertisementFormat {

    private static final CharSequence COUNTER_NONE = "";

    private final Formatter mFormatter;

    private final StringBuilder mStringBuilder;

    private String mCounterFormat;

    private String mRemainingFormat;

    public CommonAdvertisementFormat() {
        // Default formats: for example, formatCounter(2, 3) gives "AD 2 : 3" and
        // formatRemaining(4600) gives ":05".
        this("AD %d : %d", ":%02d");
    }

    public CommonAdvertisementFormat(String counterFormat, String remainingFormat) {
        mStringBuilder = new StringBuilder();
        // A fixed locale keeps the digits and separators the same on every device.
        mFormatter = new Formatter(mStringBuilder, Locale.US);
        setCounterFormat(counterFormat);
        setRemainingFormat(remainingFormat);
    }

    public void setCounterFormat(String format) throws NullPointerException {
        if (format == null) {
            throw new NullPointerException("Format must not be null.");
        }

        mCounterFormat = format;
    }

    public void setRemainingFormat(String format) throws NullPointerException {
        if (format == null) {
            throw new NullPointerException("Format must not be null.");
        }

        mRemainingFormat = format;
    }

    @Override
    public CharSequence formatCounter(int index, int count) {
        // With a count of 0 or 1 the empty constant is returned instead of formatting.
        return count > 1 ? format(mCounterFormat, index, count) : COUNTER_NONE;
    }

    @Override
    public CharSequence formatRemaining(long remaining) {
        // Adding 500 before dividing by 1000 rounds to the nearest whole unit: 1499 gives 1, and
        // 1500 gives 2.
        int second = (int) (Math.abs(remaining + 500L) / 1000L);
        return format(mRemainingFormat, second);
    }

    private CharSequence format(String format, Object... args) {
        StringBuilder sb = mStringBuilder;
        // The builder is cleared first so that each result holds only the current output, not
        // earlier results.
        sb.setLength(0);
        mFormatter.format(format, args);
        return sb.toString();
    }

}
