/*
 * Adapts a StreamPlayAdapter listener to the listener type the AV live-fixture row expects, so
 * that StreamPlayAdapter can use the AV row unchanged.
 */
package io.velbetia.gamechanger.streamplay.viewholders;

import android.content.Context;
import android.view.View;

import io.velbetia.gamechanger.models.stream_play.MediaDatum;
import io.velbetia.gamechanger.models.stream_play.StreamFixture;
import io.velbetia.gamechanger.streamplay.StreamPlayAdapter;
import io.velbetia.gamechanger.versions.av.adapters.AV_StreamPlayAdapter;

/**
 * The live-fixture row of StreamPlayAdapter: the AV row, with its clicks handed on to the
 * StreamPlayAdapter listener.
 */
public class LiveFixtureViewHolder extends io.velbetia.gamechanger.versions.av.view_holders.streaming.LiveFixtureViewHolder {

    public LiveFixtureViewHolder(Context context, View itemView, StreamPlayAdapter.ClickListener callback) {
        // Each of the three events is forwarded with its arguments untouched; the callback is
        // captured, so it must be non-null by the time a click happens.
        super(context, itemView, new AV_StreamPlayAdapter.ClickListener() {
            @Override
            public void StreamFixtureListen(StreamFixture fixture, MediaDatum media, String streamType) {
                callback.StreamFixtureListen(fixture, media, streamType);
            }

            @Override
            public void StreamFixtureWatch(StreamFixture fixture, MediaDatum media, String streamType) {
                callback.StreamFixtureWatch(fixture, media, streamType);
            }

            @Override
            public void StreamLocked() {
                callback.StreamLocked();
            }
        });
    }
}
