/*
 * Holds decoder selection settings for playback: a preferred decoder code, a hardware decoder SDK
 * range and a software bandwidth threshold, all as public ints. Settings can be copied from
 * another instance (from, clone), reset to the defaults of a private instance that nothing here
 * changes (clean), or read from comma-separated "key: value" text in the same format that toString
 * writes. Parsing is lenient: unknown keys, malformed pairs and numbers that do not parse leave
 * the current values as they are. equals compares the same four fields that from copies.
 */
package com.garlavo.media.control;

import android.os.Build;

public class MediaStrategy implements Cloneable {

    /**
     * Built with the field defaults and never modified here; clean copies from it.
     */
    private static final MediaStrategy ORIGINAL_STRATEGY = new MediaStrategy();

    /**
     * Decoder code: 0 unspecified or auto, 1 native_hardware, 2 garlavo_hardware, 3
     * garlavo_software, following parseDecoder and generateDecoder.
     */
    public int preferredDecoder = 0;
    /**
     * ICE_CREAM_SANDWICH is API level 14.
     */
    public int minHardwareDecoderSDK = Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    public int maxHardwareDecoderSDK = 999;
    /**
     * Defaults to -1, and toString prints any lower value as -1.
     */
    public int softwareBandwidthThreshold = -1;

    @Override
    public boolean equals(Object arg) {
        // Also returns false for null, since instanceof fails on null.
        if (!(arg instanceof MediaStrategy)) {
            return false;
        }
        final MediaStrategy other = (MediaStrategy) arg;
        if (preferredDecoder != other.preferredDecoder) {
            return false;
        }
        if (minHardwareDecoderSDK != other.minHardwareDecoderSDK) {
            return false;
        }
        if (maxHardwareDecoderSDK != other.maxHardwareDecoderSDK) {
            return false;
        }
        if (softwareBandwidthThreshold != other.softwareBandwidthThreshold) {
            return false;
        }
        return true;
    }

    @Override
    public MediaStrategy clone() {
        // Copies through from instead of calling super.clone, so the copy gets the same four field
        // values.
        final MediaStrategy newInstance = new MediaStrategy();
        newInstance.from(this);
        return newInstance;
    }

    public void clean() {
        from(ORIGINAL_STRATEGY);
    }

    /**
     * Overwrites all four fields; a null strategy throws NullPointerException.
     */
    public void from(MediaStrategy strategy) {
        this.preferredDecoder = strategy.preferredDecoder;
        this.minHardwareDecoderSDK = strategy.minHardwareDecoderSDK;
        this.maxHardwareDecoderSDK = strategy.maxHardwareDecoderSDK;
        this.softwareBandwidthThreshold = strategy.softwareBandwidthThreshold;
    }

    /**
     * Parses comma-separated "key: value" pairs; unknown keys and malformed entries are ignored.
     */
    public void fromString(String string) {
        if (string == null) {
            return;
        }
        string = string.trim();
        if (string.length() == 0) {
            return;
        }
        // Example: "decoder: hard, maxSDK: 28, foo: 1, minSDK" sets preferredDecoder to 1 and
        // maxHardwareDecoderSDK to 28; foo is an unknown key and minSDK has no colon, so both are
        // skipped.
        final String[] splits = string.split(",");
        for (String split : splits) {
            if (split == null) {
                continue;
            }
            split = split.trim();
            if (split.length() == 0) {
                continue;
            }
            // Splits at the first colon, so "decoder: a:b" gives key decoder and value "a:b"; a
            // colon at the very end means there is no value, so the pair is skipped.
            final int indexOf = split.indexOf(':');
            if (indexOf == -1 || indexOf == split.length() - 1) {
                continue;
            }
            String key = split.substring(0, indexOf).trim();
            if (key.length() == 0) {
                continue;
            }
            String value = split.substring(indexOf + 1).trim();
            if (value.length() == 0) {
                continue;
            }

            // Keys match case-insensitively, and two settings have aliases: sdk/minSDK and
            // softBandwidth/bitrateCap. A key repeated later in the string overrides the earlier
            // value.
            if ("decoder".equalsIgnoreCase(key)) {
                parseDecoder(value);
            } else if ("sdk".equalsIgnoreCase(key) || "minSDK".equalsIgnoreCase(key)) {
                parseMinHardwareDecoderSDK(value);
            } else if ("maxSDK".equalsIgnoreCase(key)) {
                parseMaxHardwareDecoderSDK(value);
            } else if ("softBandwidth".equalsIgnoreCase(key) || "bitrateCap".equalsIgnoreCase(key)) {
                parseSoftwareBandwidthThreshold(value);
            }
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        toString(sb);
        return sb.toString();
    }

    /**
     * Writes the keys that fromString reads; the defaults give "decoder: unspecified, minSDK: 14,
     * maxSDK: 999, softBandwidth: -1".
     */
    public void toString(StringBuffer sb) {
        sb.append("decoder: ").append(generateDecoder(preferredDecoder));
        sb.append(", minSDK: ").append(generateSDK(minHardwareDecoderSDK));
        sb.append(", maxSDK: ").append(generateSDK(maxHardwareDecoderSDK));
        sb.append(", softBandwidth: ").append(generateBandwidthThreshold(softwareBandwidthThreshold));
    }

    /**
     * @param string native_hardware, hard, garlavo_hardware, nlhard, garlavo_software, nlsoft, unspecified, auto;
     *               other values keep the current decoder
     */
    public void parseDecoder(String string) {
        // An unrecognized name keeps the current decoder.
        preferredDecoder = parseDecoder(string, preferredDecoder);
    }

    /**
     * @param string native_hardware, hard, garlavo_hardware, nlhard, garlavo_software, nlsoft, unspecified, auto
     * @param resultOnFailure returned for any other value
     */
    private static int parseDecoder(String string, int resultOnFailure) {
        // Compared case-insensitively. Each code has two accepted names, and the long name is the
        // one generateDecoder writes back.
        if ("native_hardware".equalsIgnoreCase(string)) {
            return 1;
        }
        if ("hard".equalsIgnoreCase(string)) {
            return 1;
        }
        if ("garlavo_hardware".equalsIgnoreCase(string)) {
            return 2;
        }
        if ("nlhard".equalsIgnoreCase(string)) {
            return 2;
        }
        if ("garlavo_software".equalsIgnoreCase(string)) {
            return 3;
        }
        if ("nlsoft".equalsIgnoreCase(string)) {
            return 3;
        }
        if ("unspecified".equalsIgnoreCase(string)) {
            return 0;
        }
        if ("auto".equalsIgnoreCase(string)) {
            return 0;
        }
        return resultOnFailure;
    }

    private static String generateDecoder(int decoder) {
        switch (decoder) {
            case 1:
                return "native_hardware";
            case 2:
                return "garlavo_hardware";
            case 3:
                return "garlavo_software";
            default:
                return "unspecified";
        }
    }

    public void parseMinHardwareDecoderSDK(String string) {
        minHardwareDecoderSDK = parseSDK(string, minHardwareDecoderSDK);
    }

    public void parseMaxHardwareDecoderSDK(String string) {
        maxHardwareDecoderSDK = parseSDK(string, maxHardwareDecoderSDK);
    }

    /**
     * Integer.parseInt accepts an optional sign, so "-3" parses; text such as "14.0" or "abc"
     * falls back to the current value.
     */
    private static int parseSDK(String string, int resultOnFailure) {
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            return resultOnFailure;
        }
    }

    /**
     * Negative values print as 0, so printing and reparsing does not restore a negative SDK.
     */
    private static int generateSDK(int sdk) {
        return Math.max(sdk, 0);
    }

    public void parseSoftwareBandwidthThreshold(String string) {
        softwareBandwidthThreshold = parseBandwidthThreshold(string, softwareBandwidthThreshold);
    }

    private static int parseBandwidthThreshold(String string, int resultOnFailure) {
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            return resultOnFailure;
        }
    }

    /**
     * Values below -1 print as -1; -1 and anything higher print unchanged.
     */
    private static int generateBandwidthThreshold(int value) {
        return Math.max(value, -1);
    }
}
