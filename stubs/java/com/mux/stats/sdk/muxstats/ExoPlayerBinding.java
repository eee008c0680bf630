// Stand-in for Mux Data (com.mux.stats.sdk), not the real SDK: nothing is collected or sent.
package com.mux.stats.sdk.muxstats;

public class ExoPlayerBinding {
}
