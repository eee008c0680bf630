/*
 * Stand-in for ExoPlayer 2.5 (com.google.android.exoplayer2), not the real library: the version the older
 * version was written against is not served to this build. A media engine is a renderer here: nothing is
 * fetched or decoded; only the members the older version calls.
 */
package com.google.android.exoplayer2;

import java.util.UUID;

public final class C {

    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private C() {
    }
}
