/*
 * Stand-in for ExoPlayer 2.5 (com.google.android.exoplayer2), not the real library: the version the older
 * version was written against is not served to this build. A media engine is a renderer here: nothing is
 * fetched or decoded; only the members the older version calls.
 */
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource implements MediaSource {

    /**
     * Ignores every argument; ExoPlayer keeps them to load the manifest once the source is
     * prepared.
     */
    public DashMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory,
            DashChunkSource.Factory chunkSourceFactory, Handler eventHandler, Object eventListener) {
    }
}
