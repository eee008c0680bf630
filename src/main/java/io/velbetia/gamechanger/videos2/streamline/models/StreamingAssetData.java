/*
 * Gson model of one streaming link holding only an asset id and a media type as strings. It is
 * Serializable because StreamingData holds a list of these inside Attributes.
 */
package io.velbetia.gamechanger.videos2.streamline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Points a calendar event at one of its related content items, by id and media type.
 */
public class StreamingAssetData implements Serializable {
    @Expose
    @SerializedName("assetID")
    private String assetID;
    @Expose
    @SerializedName("mediaType")
    private String mediaType;

    public String getAssetID() {
        return assetID;
    }

    public String getMediaType() {
        return mediaType;
    }
}
