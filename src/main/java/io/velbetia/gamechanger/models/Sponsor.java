/*
 * Describes one sponsor entry as Gson reads it from JSON: whether it is active, when it was added,
 * its image and link, its name, supporting text and the section it belongs to. Every field is a
 * boxed type or a string, so a field stays null when its key is absent. isEnabled turns the
 * nullable active flag into a plain boolean, while each getter returns the value as parsed.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Sponsor implements Serializable {

    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("addedUTCDateTime")
    @Expose
    private String addedUTCDateTime;
    /**
     * Kept as a number alongside addedUTCDateTime. Both come straight from the payload and are not
     * checked against each other.
     */
    @SerializedName("addedUTCTimestamp")
    @Expose
    private Long addedUTCTimestamp;
    @SerializedName("campaignReference")
    @Expose
    private String  campaignReference;
    /**
     * Parsed as an Integer rather than a Boolean, so the payload's numeric value passes through
     * unchanged and callers decide how to read it.
     */
    @SerializedName("childFriendly")
    @Expose
    private Integer childFriendly;
    @SerializedName("imageKey")
    @Expose
    private String imageKey;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("mediaLibraryID")
    @Expose
    private String mediaLibraryID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sectionID")
    @Expose
    private String sectionID;
    @SerializedName("sectionSponsorID")
    @Expose
    private String sectionSponsorID;
    @SerializedName("supportingText")
    @Expose
    private String supportingText;
    /**
     * If this value changes, Java serialization rejects objects written with the old value and
     * throws InvalidClassException on read.
     */
    private final static long serialVersionUID = 6175997574396833488L;

    /**
     * Treats a null or missing "active" key as not enabled;
     * getActive returns the raw Boolean instead.
     */
    public boolean isEnabled() {
        return Boolean.TRUE.equals(active);
    }

    public Boolean getActive() {
        return active;
    }

    public String getAddedUTCDateTime() {
        return addedUTCDateTime;
    }

    public Long getAddedUTCTimestamp() {
        return addedUTCTimestamp;
    }

    public String getCampaignReference() {
        return campaignReference;
    }

    public Integer getChildFriendly() {
        return childFriendly;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getLink() {
        return link;
    }

    public String getMediaLibraryID() {
        return mediaLibraryID;
    }

    public String getName() {
        return name;
    }

    public String getSectionID() {
        return sectionID;
    }

    public String getSectionSponsorID() {
        return sectionSponsorID;
    }

    public String getSupportingText() {
        return supportingText;
    }

    /**
     * Null is accepted here; isEnabled then reports false, just as it does for an explicit false.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAddedUTCDateTime(String addedUTCDateTime) {
        this.addedUTCDateTime = addedUTCDateTime;
    }

    public void setAddedUTCTimestamp(Long addedUTCTimestamp) {
        this.addedUTCTimestamp = addedUTCTimestamp;
    }

    public void setCampaignReference(String campaignReference) {
        this.campaignReference = campaignReference;
    }

    public void setChildFriendly(Integer childFriendly) {
        this.childFriendly = childFriendly;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMediaLibraryID(String mediaLibraryID) {
        this.mediaLibraryID = mediaLibraryID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public void setSectionSponsorID(String sectionSponsorID) {
        this.sectionSponsorID = sectionSponsorID;
    }

    public void setSupportingText(String supportingText) {
        this.supportingText = supportingText;
    }
}
