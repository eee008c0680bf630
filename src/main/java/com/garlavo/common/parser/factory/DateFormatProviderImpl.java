/*
 * Hands out SimpleDateFormat instances cached per thread and keyed by pattern, time zone ID and
 * locale, so each thread builds at most one formatter per combination and gets its own instances.
 * The per-thread map sits behind a SoftReference, so the garbage collector may clear it under
 * memory pressure; the next call then starts a fresh map.
 */
package com.garlavo.common.parser.factory;

import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DateFormatProviderImpl implements DateFormatProvider {
    private static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> formatCache = new ThreadLocal<>();

    public DateFormat getFormatter(String pattern, TimeZone timeZone, Locale locale) {
        Map map;
        SoftReference softReference = formatCache.get();
        if (softReference != null) {
            map = (Map) softReference.get();
        } else {
            map = null;
        }
        if (map == null) {
            map = new HashMap();
            formatCache.set(new SoftReference(map));
        }
        StringBuilder sb = new StringBuilder();
        // Example key: pattern yyyy-MM-dd with zone UTC and locale en_US gives
        // yyyy-MM-dd|UTC|en_US. timeZone must be non-null, because its ID is read here.
        sb.append(pattern).append("|").append(timeZone.getID()).append("|").append(locale);
        String key = sb.toString();
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) map.get(key);
        if (simpleDateFormat == null) {
            SimpleDateFormat newFormat = new SimpleDateFormat(pattern, locale);
            newFormat.setTimeZone(timeZone);
            map.put(key, newFormat);
            return newFormat;
        }
        return simpleDateFormat;
    }
}
