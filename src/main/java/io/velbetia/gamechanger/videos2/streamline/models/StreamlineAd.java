/*
 * Gson model that keeps only the slot's "id"; Gson ignores any other keys in the slot JSON.
 */
package io.velbetia.gamechanger.videos2.streamline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One advert slot, stored as returned by "adverts/slots".
 */
public class StreamlineAd {
    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
