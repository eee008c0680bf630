// Stand-in for Mux Data (com.mux.stats.sdk), not the real SDK: nothing is collected or sent.
package com.mux.stats.sdk.core.model;

public class CustomData {
    /**
     * Drops the value, which Mux's model keeps.
     */
    public void setCustomData1(String customData1) {
    }
}
