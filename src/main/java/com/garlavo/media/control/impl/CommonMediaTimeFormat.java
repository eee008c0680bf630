/*
 * Formats millisecond times as m:ss or h:mm:ss for duration and position labels. One StringBuilder
 * and Formatter pair is reused by every call, so each call overwrites the buffer and returns its
 * text as a new String. The last duration and its text are cached, so repeated calls with the same
 * duration skip formatting.
 */
package com.garlavo.media.control.impl;

import android.content.Context;

import com.garlavo.media.control.PlayerTextProvider;
import com.garlavo.media.control.VideoController;

import java.util.Formatter;
import java.util.Locale;

public class CommonMediaTimeFormat implements VideoController.MediaTimeFormat {

    private final Context mContext;

    private final Formatter mFormatter;
    private final StringBuilder mStringBuilder;

    /**
     * Cache for formatDuration; mLastDurationResult stays null until the first positive duration
     * is formatted.
     */
    private long mLastDuration;
    private String mLastDurationResult;

    public CommonMediaTimeFormat(Context context) {
        mContext = context;

        StringBuilder stringBuilder = new StringBuilder();
        mFormatter = new Formatter(stringBuilder, Locale.US);
        mStringBuilder = stringBuilder;
    }

    @Override
    public CharSequence formatDuration(long duration, boolean live) {
        if (live) {
            return PlayerTextProvider.getString(mContext, "nl.player.live");
        }

        // Zero and negative durations show the placeholder instead of a time.
        if (duration <= 0) {
            return formatNone();
        }

        String result = mLastDurationResult;
        // Reformats only when the duration differs from the cached one.
        if (result == null || mLastDuration != duration) {
            result = format(duration, false);
            mLastDuration = duration;
            mLastDurationResult = result;
        }
        return result;
    }

    @Override
    public CharSequence formatPosition(long position, boolean invert) {
        // An inverted positive position is shown as zero, e.g. 3000 with invert gives "0:00".
        return format(invert && position > 0 ? 0 : position, invert);
    }

    private String format(final long position, final boolean invert) {
        // round to the nearest second
        int seconds = (int) (Math.abs(position + 500L) / 1000L);
        // Example: 3725400 ms plus 500 is 3725900, which gives 3725 s, so hour 1, min 2, sec 5 and
        // "1:02:05"; 61499 ms gives 61 s and "1:01".
        int hour = seconds / 3600;
        int min = seconds / 60 % 60;
        int sec = seconds % 60;
        StringBuilder builder = this.mStringBuilder;
        builder.setLength(0);
        // The minus is added only for a nonzero time, so zero never prints as "-0:00".
        if (invert && hour + min + sec > 0) {
            builder.append("-");
        }

        if ((long) hour > 0L) {
            this.mFormatter.format("%d:%02d:%02d", hour, min, sec);
        } else {
            this.mFormatter.format("%d:%02d", min, sec);
        }

        return this.mStringBuilder.toString();
    }

    @Override
    public CharSequence formatNone() {
        return "--:--:--";
    }

}
