// Stand-in for the Garlavo media engine's helpers, not the real SDK.
package com.garlavo.media.core;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Util {

    private Util() {
    }

    /** The engine's HTTP client is absent: nothing is sent, and the error says so. */
    public static byte[] executePost(String url, byte[] data, Map<String, String> requestProperties, StringBuilder error) {
        if (error != null) {
            error.append("No media engine");
        }
        return null;
    }

    public static int String2int(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static void convertRGBA2ARGB(int width, int height, byte[] rgba, int[] argb) {
        for (int i = 0, n = width * height; i < n; i++) {
            int o = i * 4;
            argb[i] = (rgba[o + 3] & 0xFF) << 24 | (rgba[o] & 0xFF) << 16 | (rgba[o + 1] & 0xFF) << 8 | (rgba[o + 2] & 0xFF);
        }
    }

    public static String byteArray2String(byte[] data, int size) {
        return new String(data, 0, size, StandardCharsets.UTF_8);
    }
}
