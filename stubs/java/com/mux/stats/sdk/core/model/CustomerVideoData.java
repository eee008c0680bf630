// Stand-in for Mux Data (com.mux.stats.sdk), not the real SDK: nothing is collected or sent.
package com.mux.stats.sdk.core.model;

public class CustomerVideoData {
    /**
     * Each setter drops its value, where Mux's model keeps it.
     */
    public void setVideoTitle(String videoTitle) {
    }

    public void setVideoId(String videoId) {
    }

    public void setVideoIsLive(Boolean videoIsLive) {
    }

    public void setVideoStreamType(String videoStreamType) {
    }
}
