/*
 * Models one fixture as Gson deserializes it, nesting teams, external identifiers, media entries,
 * thumbnail variants and other objects under their JSON keys. Date-like fields stay as the raw
 * strings from the payload, and nothing here parses or compares them. The only field with
 * behaviour is hasLiveMedia. It has no JSON mapping annotation and works as a latch: callers raise
 * it through setHasLiveMedia, and once true it cannot be cleared through the setter. Every other
 * member is a plain accessor.
 */
package io.velbetia.gamechanger.models.stream_play;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs every non-null nested object to be Serializable,
 * and that includes the list held in mediaData.
 */
public class StreamFixture implements Serializable {

    @SerializedName("awayTeam")
    @Expose
    private AwayTeam awayTeam;
    @SerializedName("competition")
    @Expose
    private Competition competition;
    /**
     * Kept as the raw JSON string, like endDate, startDate and updatedAt, so any ordering or
     * parsing is left to callers.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("eventType")
    @Expose
    private String eventType;
    @SerializedName("externalIds")
    @Expose
    private ExternalIds externalIds;
    /**
     * Boxed like postponed, so either one may be null when its key is missing, and unboxing would
     * then throw.
     */
    @SerializedName("featured")
    @Expose
    private Boolean featured;
    @SerializedName("homeTeam")
    @Expose
    private HomeTeam homeTeam;
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The explicit null matches the field default. Gson leaves it null when the payload has no
     * "mediaData" key and gives an empty list for an empty JSON array, so callers must handle both
     * cases before iterating.
     */
    @SerializedName("mediaData")
    @Expose
    private List<MediaDatum> mediaData = null;

    private boolean hasLiveMedia;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("partnerId")
    @Expose
    private Integer partnerId;
    @SerializedName("postponed")
    @Expose
    private Boolean postponed;
    @SerializedName("season")
    @Expose
    private Season season;
    @SerializedName("sport")
    @Expose
    private String sport;
    @SerializedName("stadium")
    @Expose
    private Stadium stadium;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    /**
     * Typed Object, so Gson stores a String, a Double, a map, a list or null depending on the JSON
     * value.
     */
    @SerializedName("teamType")
    @Expose
    private Object teamType;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("thumbnailFlavors")
    @Expose
    private ThumbnailFlavors thumbnailFlavors;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    private final static long serialVersionUID = 6678338505327872138L;

    /**
     * Gson can create the object with this no-argument constructor and then assign fields by
     * reflection without calling any setter. If hasLiveMedia were ever read from JSON, the latch
     * in setHasLiveMedia would not apply to it.
     */
    public StreamFixture() {

    }

    public AwayTeam getAwayTeam() {
        return awayTeam;
    }

    public Competition getCompetition() {
        return competition;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEventType() {
        return eventType;
    }

    public ExternalIds getExternalIds() {
        return externalIds;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public HomeTeam getHomeTeam() {
        return homeTeam;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this fixture's media.
     */
    public List<MediaDatum> getMediaData() {
        return mediaData;
    }

    public String getName() {
        return name;
    }

    public Integer getPartnerId() {
        return partnerId;
    }

    public Boolean getPostponed() {
        return postponed;
    }

    public Season getSeason() {
        return season;
    }

    public String getSport() {
        return sport;
    }

    public Stadium getStadium() {
        return stadium;
    }

    public String getStartDate() {
        return startDate;
    }

    public Object getTeamType() {
        return teamType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public ThumbnailFlavors getThumbnailFlavors() {
        return thumbnailFlavors;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns the latched flag. It reads false both when nothing was ever flagged and when only
     * false was passed in.
     */
    public boolean hasLiveMedia() {
        return hasLiveMedia;
    }

    public void setAwayTeam(AwayTeam awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setCompetition(Competition competition) {
        this.competition = competition;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setExternalIds(ExternalIds externalIds) {
        this.externalIds = externalIds;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    // Once live media has been flagged, it stays flagged
    public void setHasLiveMedia(boolean hasLiveMedia) {
        // Trace: once the flag is true this test fails, so a later setHasLiveMedia(false) is
        // skipped. While the flag is false, both true and false pass through, so false followed by
        // false leaves it false. Only a new instance starts unflagged again.
        if (!this.hasLiveMedia) {
            this.hasLiveMedia = hasLiveMedia;
        }
    }

    public void setHomeTeam(HomeTeam homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Replaces the list as a whole and does not touch hasLiveMedia. A flag set for earlier media
     * therefore stays true after media with no live entries is swapped in.
     */
    public void setMediaData(List<MediaDatum> mediaData) {
        this.mediaData = mediaData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerId(Integer partnerId) {
        this.partnerId = partnerId;
    }

    public void setPostponed(Boolean postponed) {
        this.postponed = postponed;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setStadium(Stadium stadium) {
        this.stadium = stadium;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTeamType(Object teamType) {
        this.teamType = teamType;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailFlavors(ThumbnailFlavors thumbnailFlavors) {
        this.thumbnailFlavors = thumbnailFlavors;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
