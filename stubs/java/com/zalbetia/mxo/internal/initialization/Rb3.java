// A stand-in for Rb3 of the obfuscated integrity-check runtime that the MXO SDK calls at start-up;
// not the real library. It cannot verify the install, so it fails like T6.
package com.zalbetia.mxo.internal.initialization;

public final class Rb3 {
    private Rb3() {
    }

    public static void ess() {
        throw new SecurityException("integrity check not available");
    }
}
