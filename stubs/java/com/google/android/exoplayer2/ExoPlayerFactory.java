/*
 * Stand-in for ExoPlayer 2.5 (com.google.android.exoplayer2), not the real library: the version the older
 * version was written against is not served to this build. A media engine is a renderer here: nothing is
 * fetched or decoded; only the members the older version calls.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * Every overload ignores its arguments and returns a player with no renderers, unlike ExoPlayer.
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector, LoadControl loadControl) {
        return new SimpleExoPlayer();
    }

    public static SimpleExoPlayer newSimpleInstance(RenderersFactory renderersFactory, TrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
