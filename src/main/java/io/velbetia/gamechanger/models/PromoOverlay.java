/*
 * Holds one overlay record as Gson maps it from JSON whose keys match the field names one to one.
 * Date and time values stay as raw strings, so parsing, time zones and any comparison of start and
 * end fall to callers. Numeric fields are boxed and read null when absent. The class only stores
 * and returns values through paired getters and setters, and is Serializable for Java
 * serialization.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromoOverlay implements Serializable {

    @SerializedName("addedUTCDateTime")
    @Expose
    private String addedUTCDateTime;
    @SerializedName("campaignID")
    @Expose
    private String campaignID;
    /**
     * The explicit null matches Java's default. When "channels" is missing or null in the JSON,
     * getChannels returns null, so callers must check before iterating. An array such as ["a","b"]
     * becomes a two-element list.
     */
    @SerializedName("channels")
    @Expose
    private List<String> channels = null;
    /**
     * Kept as text exactly as received. Nothing here checks that it parses or that it falls after
     * startDateTime.
     */
    @SerializedName("endDateTime")
    @Expose
    private String endDateTime;
    @SerializedName("forcedOrder")
    @Expose
    private Integer forcedOrder;
    @SerializedName("imageAltText")
    @Expose
    private String imageAltText;
    @SerializedName("imageID")
    @Expose
    private String imageID;
    @SerializedName("imageKey")
    @Expose
    private String imageKey;
    @SerializedName("promoID")
    @Expose
    private String promoID;
    /**
     * Read as a number, not a boolean. A JSON true or false in this key makes Gson throw
     * JsonSyntaxException, and the same holds for webNewWindow.
     */
    @SerializedName("published")
    @Expose
    private Integer published;
    @SerializedName("startDateTime")
    @Expose
    private String startDateTime;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updatedUTCDateTime")
    @Expose
    private String updatedUTCDateTime;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("webNewWindow")
    @Expose
    private Integer webNewWindow;
    /**
     * Static and unexposed, so Gson ignores it. Java serialization uses it to reject streams
     * written with a different value.
     */
    private final static long serialVersionUID = 749451729852883237L;

    public String getAddedUTCDateTime() {
        return addedUTCDateTime;
    }

    public String getCampaignID() {
        return campaignID;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it alter this
     * object's state.
     */
    public List<String> getChannels() {
        return channels;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public Integer getForcedOrder() {
        return forcedOrder;
    }

    public String getImageAltText() {
        return imageAltText;
    }

    public String getImageID() {
        return imageID;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getPromoID() {
        return promoID;
    }

    public Integer getPublished() {
        return published;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedUTCDateTime() {
        return updatedUTCDateTime;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWebNewWindow() {
        return webNewWindow;
    }

    public void setAddedUTCDateTime(String addedUTCDateTime) {
        this.addedUTCDateTime = addedUTCDateTime;
    }

    public void setCampaignID(String campaignID) {
        this.campaignID = campaignID;
    }

    /**
     * Stores the reference passed in, so the caller and this object share one list from then on.
     */
    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setForcedOrder(Integer forcedOrder) {
        this.forcedOrder = forcedOrder;
    }

    public void setImageAltText(String imageAltText) {
        this.imageAltText = imageAltText;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setPromoID(String promoID) {
        this.promoID = promoID;
    }

    public void setPublished(Integer published) {
        this.published = published;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedUTCDateTime(String updatedUTCDateTime) {
        this.updatedUTCDateTime = updatedUTCDateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebNewWindow(Integer webNewWindow) {
        this.webNewWindow = webNewWindow;
    }

}
