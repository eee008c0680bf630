/*
 * Static Android helpers that read the device's ANDROID_ID, turn a result code into a message, and
 * join strings with commas.
 */
package com.garlavo.services.util;

import android.content.Context;
import android.provider.Settings;

import com.garlavo.services.NLSResponse;

public class NLSUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The message comes from the response's message generator; the group is not used by it.
     */
    public static String getResultMsg(String group, String code) {
        return NLSResponse.getMsgGenerator().generateMsg(code);
    }

    public static String getStringSeparateByComma(String[] items) {
        // Null or empty input yields null, not an empty string, so callers must check for null.
        if (items == null || items.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            // A comma precedes every item after the first: {"a","b"} gives "a,b", and a null item
            // is written as "null".
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
