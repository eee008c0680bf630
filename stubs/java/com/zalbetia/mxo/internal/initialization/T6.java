// A stand-in for T6 of the obfuscated integrity-check runtime that the MXO SDK calls at start-up;
// not the real library. It cannot verify the install, so it fails and the SDK stays disabled, as
// it does when the real check fails.
package com.zalbetia.mxo.internal.initialization;

public final class T6 {
    private T6() {
    }

    public static void ccc() {
        throw new SecurityException("integrity check not available");
    }
}
