/*
 * Describes one media entry of a fixture. Gson fills the annotated fields from JSON, while the
 * isLive flag has no mapping annotation; code sets it through setIsLiveStatus and reads it through
 * isLive().
 */
package io.velbetia.gamechanger.models.stream_play;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaDatum implements Serializable
{

    /**
     * A boxed Boolean that is null when "drm" is absent, so unboxing it directly in a condition
     * would throw NullPointerException.
     */
    @SerializedName("drm")
    @Expose
    private Boolean drm;
    @SerializedName("entryId")
    @Expose
    private String entryId;

    private boolean isLive;

    /**
     * Holds a String and is separate from the boolean isLive; nothing in this class derives one
     * from the other.
     */
    @SerializedName("isLiveUrl")
    @Expose
    private String isLiveUrl;
    @SerializedName("mediaType")
    @Expose
    private String mediaType;
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;
    private final static long serialVersionUID = -1576819373493005293L;

    public Boolean getDrm()
    {
        return drm;
    }

    public String getEntryId()
    {
        return entryId;
    }

    public String getIsLiveUrl()
    {
        return isLiveUrl;
    }

    public String getMediaType()
    {
        return mediaType;
    }

    public String getThumbnailUrl()
    {
        return thumbnailUrl;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setDrm(Boolean drm)
    {
        this.drm = drm;
    }

    public void setEntryId(String entryId)
    {
        this.entryId = entryId;
    }

    public void setIsLiveStatus(boolean isLive) {
        this.isLive = isLive;
    }

    public void setIsLiveUrl(String isLiveUrl)
    {
        this.isLiveUrl = isLiveUrl;
    }

    public void setMediaType(String mediaType)
    {
        this.mediaType = mediaType;
    }

    public void setThumbnailUrl(String thumbnailUrl)
    {
        this.thumbnailUrl = thumbnailUrl;
    }

}
