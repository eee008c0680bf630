/*
 * Parses a string into a Date, or into the node's Date subtype, created through the strategy. The
 * pattern and time zone come from the constructor, and the node's @Format annotation can override
 * either one. The special pattern "SSS" reads the value as epoch milliseconds. Otherwise the
 * adapter checks the time zone and pattern, gets a formatter from the provider with Locale.US, and
 * copies the parsed time into a new instance.
 */
package com.garlavo.common.parser.adapter.parser.impl;

import android.text.TextUtils;

import com.garlavo.common.parser.Node;
import com.garlavo.common.parser.adapter.parser.BaseStringAdapter;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.factory.DateFormatProvider;
import com.garlavo.common.parser.factory.DateFormatProviderImpl;
import com.garlavo.common.parser.reflect.Format;
import com.garlavo.common.parser.strategy.ParserStrategy;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateAdapter extends BaseStringAdapter<Date> {
    /**
     * Marker pattern meaning the value is a millisecond count, not a formatted date.
     */
    public static final String S_FORMAT_STRING_LONG_TIME = "SSS";

    /**
     * One provider is shared by all DateAdapter instances. Subclasses can supply another through
     * getDateFormatProvider.
     */
    private static final DateFormatProvider dateFormatProvider = new DateFormatProviderImpl();

    private final String pattern;
    private final String timeZone;

    public DateAdapter(ParserStrategy strategy, String pattern, String timeZone) {
        super(strategy);
        this.pattern = pattern;
        this.timeZone = timeZone;
    }

    @Override
    protected Date parse(String value, Node node) throws ParserException {
        Format format = node.getAnnotation(Format.class);
        String timeZone = this.timeZone;
        String pattern = this.pattern;
        if (format != null) {
            String formatPattern = format.pattern();
            if (!TextUtils.isEmpty(formatPattern)) {
                pattern = formatPattern;
            }
        }

        // The millisecond path runs before the time zone is resolved, so "1000" with pattern "SSS"
        // gives a Date 1000 ms after the epoch, whatever zone is set.
        if (S_FORMAT_STRING_LONG_TIME.equals(pattern)) {
            try {
                // The object comes from the strategy for node.type(), so a Date subclass field
                // gets an instance of its own type. Only its time is set afterwards.
                Date date = (Date) newInstance(node.type(), value);
                date.setTime(Long.parseLong(value));
                return date;
            } catch (NumberFormatException e) {
                throw new ParserException("An error occurs during parsing the node \"" + node + "\" with the value \"" + value
                        + "\" as long time. please check the method \"longTime()\" of the annotation \"@Format\"");
            }
        }

        if (format != null) {
            String formatTimeZone = format.timeZone();
            if (!TextUtils.isEmpty(formatTimeZone)) {
                timeZone = formatTimeZone;
            }

        }

        // TimeZone.getTimeZone falls back to GMT for an unknown ID. So a result of GMT for any
        // requested ID other than "GMT" means the ID was not recognised, and it is rejected. For
        // example, "Mars/Base" resolves to GMT and throws.
        TimeZone tz = TimeZone.getTimeZone(timeZone);
        if (!timeZone.equals("GMT") && tz.getID().equals("GMT")) {
            throw new ParserException("An error occurs during parsing the node \"" + node + "\", The timeZone\"" + timeZone + "\" is NOT valid.");
        }

        // The time zone is checked before the pattern, so an invalid zone is reported even when
        // the pattern is also empty.
        if (TextUtils.isEmpty(pattern)) {
            throw new ParserException("An error occurs during parsing the node \"" + node + "\", The format pattern is empty.");
        }

        DateFormat dateFormat = getDateFormatProvider().getFormatter(pattern, tz, Locale.US);

        try {
            java.util.Date date = dateFormat.parse(value);
            if (date == null) {
                return null;
            }
            // The parsed time is copied into a fresh instance of the node's type rather than
            // returned directly, so the field's declared subtype is kept.
            Date result = (Date) newInstance(node.type(), value);
            result.setTime(date.getTime());
            return result;
        } catch (ParseException e) {
            throw new ParserException("An error occurs during parsing the node \"" + node + "\", can not parse the date \"" + value + "\" with the pattern \"" + pattern + "\"", e);
        }
    }

    protected DateFormatProvider getDateFormatProvider() {
        return dateFormatProvider;
    }
}
