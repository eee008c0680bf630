/*
 * Holds one entry within a rewards-page row: five string fields bound by Gson to the JSON keys
 * body, id, imageKey, mediaLibraryID and url, each with a plain getter and setter.
 * RewardsPageDatum carries a list of these as its rowData.
 */
package io.velbetia.gamechanger.rewards.page_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RowData implements Serializable
{
    /**
     * Serialization version number; reading a serialized RewardsPageDatum's rowData list depends
     * on this class staying compatible.
     */
    private static final long serialVersionUID = -2097949498069556983L;
    /**
     * body is stored as received, with no escaping or parsing here.
     */
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("imageKey")
    @Expose
    private String imageKey;
    @SerializedName("mediaLibraryID")
    @Expose
    private String mediaLibraryID;
    @SerializedName("url")
    @Expose
    private String url;

    public String getBody() {
        return body;
    }

    public String getId() {
        return id;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getMediaLibraryID() {
        return mediaLibraryID;
    }

    public String getUrl() {
        return url;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setMediaLibraryID(String mediaLibraryID) {
        this.mediaLibraryID = mediaLibraryID;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
