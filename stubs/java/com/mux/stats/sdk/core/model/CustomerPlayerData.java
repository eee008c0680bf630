// Stand-in for Mux Data (com.mux.stats.sdk), not the real SDK: nothing is collected or sent.
package com.mux.stats.sdk.core.model;

public class CustomerPlayerData {
    /**
     * Each setter drops its value, where Mux's model keeps it.
     */
    public void setEnvironmentKey(String environmentKey) {
    }

    public void setViewerUserId(String viewerUserId) {
    }

    public void setPlayerName(String playerName) {
    }

    public void setPlayerVersion(String playerVersion) {
    }

    public void setSubPropertyId(String subPropertyId) {
    }
}
