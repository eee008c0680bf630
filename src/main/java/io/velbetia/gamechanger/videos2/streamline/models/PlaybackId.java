/*
 * Gson model pairing a playback id with its access policy. Both are plain strings read from "id"
 * and "policy", null when absent, and the class is Serializable so it can travel with its
 * AssetData.
 */
package io.velbetia.gamechanger.videos2.streamline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A playback id and its policy ("public" or "signed"; signed playback needs a token).
 */
public class PlaybackId implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("policy")
    private String policy;

    public String getId() {
        return id;
    }

    public String getPolicy() {
        return policy;
    }
}
