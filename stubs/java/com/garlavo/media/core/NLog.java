// Stand-in for the Garlavo media engine's logger, not the real SDK.
package com.garlavo.media.core;

import android.util.Log;

public final class NLog {

    private NLog() {
    }

    public static void exception(Throwable e) {
        Log.w("NLog", e);
    }
}
