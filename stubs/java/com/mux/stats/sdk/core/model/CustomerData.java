// Stand-in for Mux Data (com.mux.stats.sdk), not the real SDK: nothing is collected or sent.
package com.mux.stats.sdk.core.model;

public class CustomerData {
    public CustomerData(CustomerPlayerData customerPlayerData, CustomerVideoData customerVideoData, CustomerViewData customerViewData) {
    }
}
