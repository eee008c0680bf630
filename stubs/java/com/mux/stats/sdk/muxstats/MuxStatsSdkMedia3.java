// Stand-in for Mux Data (com.mux.stats.sdk), not the real SDK: nothing is collected or sent.
package com.mux.stats.sdk.muxstats;

import android.content.Context;
import android.view.View;

import androidx.media3.common.Player;

import com.mux.stats.sdk.core.model.CustomerData;

public class MuxStatsSdkMedia3 {

    /**
     * Attaches to nothing, where the real SDK listens to the player's events.
     */
    public MuxStatsSdkMedia3(Context context, String playerName, CustomerData customerData, Player player, View playerView, ExoPlayerBinding playerBinding) {
    }

    public void setPlayerView(View playerView) {
    }

    public void release() {
    }
}
