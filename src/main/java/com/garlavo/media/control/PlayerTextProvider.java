/*
 * Resolves user-facing player strings by key. A process-wide TextProvider set through setDefault
 * is asked first; when there is none, or it returns null or empty text, the key's Android string
 * resource from a fixed static table is used instead. A key outside the table with no provider
 * text yields null.
 */
package com.garlavo.media.control;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.garlavo.media.R;

public class PlayerTextProvider {

    public static final String NL_LOADING = "nl.player.loading";
    public static final String NL_LIVE = "nl.player.live";
    public static final String NL_MESSAGE = "nl.player.message";
    public static final String NL_ERROR = "nl.player.error";
    public static final String NL_RETRY = "nl.player.retry";
    public static final String NL_CONNECTION = "nl.player.connection";
    public static final String NL_ADVERTISEMENTSTOP = "nl.player.advertisementstop";
    public static final String NL_SELECTORBITRATEAUTO = "nl.player.selectorbitrateauto";
    public static final String NL_SELECTORBITRATESUFFIX = "nl.player.selectorbitratesuffix";
    public static final String NL_SELECTORAUDIOSTREAMTITLEFORMAT = "nl.player.selectoraudiostreamtitleformat";
    public static final String NL_SEEKGROUPSEPARATOR = "nl.player.seekgroupseparator";
    public static final String NL_VISITADVERTISER = "nl.player.visitadvertiser";
    public static final String NL_SUBTITLESOFF = "nl.player.subtitlesoff";
    public static final String NL_CLOSEDCAPTIONNAME = "nl.player.closedcaptionname";

    /**
     * Static, so one provider serves every caller in the process; setting null restores
     * resource-only lookup.
     */
    private static TextProvider sProvider;
    /**
     * Filled once in the static initializer and only read afterwards; maps each public key to a
     * string resource id.
     */
    private static ArrayMap<String, Integer> sMapping;

    static {
        sMapping = new ArrayMap<String, Integer>();

        sMapping.put(NL_LOADING, R.string.M_LOADING);
        sMapping.put(NL_LIVE, R.string.M_LIVE);
        sMapping.put(NL_MESSAGE, R.string.M_MESSAGE);
        sMapping.put(NL_ERROR, R.string.M_ERROR);
        sMapping.put(NL_RETRY, R.string.M_RETRY);
        sMapping.put(NL_CONNECTION, R.string.M_CONNECTION);
        sMapping.put(NL_ADVERTISEMENTSTOP, R.string.M_ADVERTISEMENT_STOP);
        sMapping.put(NL_SELECTORBITRATEAUTO, R.string.M_SELECTOR_BITRATE_AUTO);
        sMapping.put(NL_SELECTORBITRATESUFFIX, R.string.M_SELECTOR_BITRATE_SUFFIX);
        sMapping.put(NL_SELECTORAUDIOSTREAMTITLEFORMAT, R.string.M_SELECTOR_AUDIO_STREAM_TITLE_FORMAT);
        sMapping.put(NL_SEEKGROUPSEPARATOR, R.string.M_SEEK_GROUP_SEPARATOR);
        sMapping.put(NL_VISITADVERTISER, R.string.M_AD_STITCHER_SEE_MORE);
        sMapping.put(NL_SUBTITLESOFF, R.string.M_CC_SUBTITLES_OFF);
        sMapping.put(NL_CLOSEDCAPTIONNAME, R.string.M_CLOSEDCAPTION_NAME);
    }

    public static String getString(Context context, String key) {
        return getString(context.getResources(), key);
    }

    public static String getString(Resources resources, String key) {
        // An empty string from the provider counts as no answer, so the provider cannot blank out
        // a text that has a resource.
        String text = sProvider != null ? sProvider.getString(key) : null;
        if (TextUtils.isEmpty(text)) {
            Integer resId = sMapping.get(key);
            if (resId != null) {
                text = resources.getString(resId.intValue());
            }
        }
        return text;
    }

    public static void setDefault(TextProvider provider) {
        sProvider = provider;
    }

    /**
     * Returning null or empty text for a key makes getString fall back to the bundled resource.
     */
    public interface TextProvider {
        String getString(String key);
    }

}
