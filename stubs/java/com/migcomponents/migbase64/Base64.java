// A stand-in for MiGBase64 (com.migcomponents.migbase64.Base64), not the real library: only the
// members the MXO SDK calls, on top of java.util.Base64. MiGBase64 is not served by Maven Central.
package com.migcomponents.migbase64;

public final class Base64 {
    private Base64() {
    }

    public static byte[] decode(String s) {
        try {
            return java.util.Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static byte[] decode(byte[] b) {
        try {
            return java.util.Base64.getMimeDecoder().decode(b);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static byte[] decodeFast(String s) {
        return decode(s);
    }

    public static byte[] decodeFast(byte[] b) {
        return decode(b);
    }

    public static String encodeToString(byte[] b, boolean lineSep) {
        return lineSep ? java.util.Base64.getMimeEncoder().encodeToString(b)
                : java.util.Base64.getEncoder().encodeToString(b);
    }
}
