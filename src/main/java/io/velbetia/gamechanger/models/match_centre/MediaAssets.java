/*
 * Holds per-match media and feature settings read from JSON by Gson: each field maps to its JSON
 * key through @SerializedName and is marked @Expose, and instances support Java serialization with
 * a fixed serialVersionUID. Values are kept exactly as received, as strings, wrapper Booleans, an
 * Integer and ImageData objects, with no parsing or validation. Each getter returns its field
 * unchanged except getEnableScorePredictor, which turns an absent value into false, and every
 * field except seasonID has a matching setter.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.news.ImageData;

import java.io.Serializable;

public class MediaAssets implements Serializable {

    /**
     * Fixed so serialized instances stay readable across compatible class changes; altering it
     * makes previously serialized MediaAssets objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -466485054234143857L;
    @SerializedName("customInfo")
    @Expose
    private String customInfo;
    /**
     * Wrapper Boolean rather than boolean, so a key missing from the JSON leaves it null instead
     * of false.
     */
    @SerializedName("enableMatchCentre")
    @Expose
    private Boolean enableMatchCentre;
    /**
     * The JSON key carries the _App suffix while the Java field does not; renaming the field is
     * harmless, but changing the annotation value stops the flag being read from that key.
     */
    @SerializedName("enableScorePredictor_App")
    @Expose
    private Boolean enableScorePredictor;
    /**
     * Like enableMatchCentre, this stays null when the JSON omits it, and getEnableStream passes
     * that null through.
     */
    @SerializedName("enableStream")
    @Expose
    private Boolean enableStream;
    @SerializedName("externalMatchCentre")
    @Expose
    private String externalMatchCentre;
    /**
     * This field and the two streaming locations below are ImageData objects that Gson fills from
     * their matching keys.
     */
    @SerializedName("featuredImageData")
    @Expose
    private ImageData featuredImageData;
    @SerializedName("featuredImageID")
    @Expose
    private String featuredImageID;
    @SerializedName("hashtag")
    @Expose
    private String hashtag;
    @SerializedName("highlights")
    @Expose
    private String highlights;
    @SerializedName("highlightsVideoID")
    @Expose
    private String highlightsVideoID;
    @SerializedName("hospitalityUrl")
    @Expose
    private String hospitalityUrl;
    @SerializedName("matchDayInfoUrl")
    @Expose
    private String matchDayInfoUrl;
    @SerializedName("matchReportUrl")
    @Expose
    private String matchReportUrl;
    /**
     * The only numeric field, boxed so an absent key stays null; it has no setter, so it is filled
     * only through Gson, Java deserialization or reflection.
     */
    @SerializedName("seasonID")
    @Expose
    private Integer seasonID;
    @SerializedName("streamingLocationAppListen")
    @Expose
    private ImageData streamingLocationAppListen;
    @SerializedName("streamingLocationAppWatch")
    @Expose
    private ImageData streamingLocationAppWatch;
    @SerializedName("teamID")
    @Expose
    private String teamID;
    @SerializedName("ticketUrl")
    @Expose
    private String ticketUrl;
    /**
     * Kept as the raw string from the JSON; nothing in this class parses it as a time, so callers
     * must convert it themselves.
     */
    @SerializedName("voteClosingUTC")
    @Expose
    private String voteClosingUTC;

    /**
     * @return The customInfo
     */
    public String getCustomInfo() {
        return customInfo;
    }

    /**
     * @return The enableMatchCentre
     */
    public Boolean getEnableMatchCentre() {
        // Returns null when the key was absent, and unboxing that result into a primitive boolean
        // would throw NullPointerException.
        return enableMatchCentre;
    }

    /**
     * Unlike the other Boolean getters, this one treats a missing value as false, so callers can
     * unbox it directly; for example, JSON without enableScorePredictor_App yields false rather
     * than null.
     */
    public Boolean getEnableScorePredictor() {
        if (enableScorePredictor != null) {
            return enableScorePredictor;
        } else
            return false;
    }

    /**
     * @return The enableStream
     */
    public Boolean getEnableStream() {
        // Same null pass-through as getEnableMatchCentre.
        return enableStream;
    }

    /**
     * @return The externalMatchCentre
     */
    public String getExternalMatchCentre() {
        return externalMatchCentre;
    }

    /**
     * @return The featuredImageData
     */
    public ImageData getFeaturedImageData() {
        return featuredImageData;
    }

    /**
     * @return The featuredImageID
     */
    public String getFeaturedImageID() {
        return featuredImageID;
    }

    /**
     * @return The hashtag
     */
    public String getHashtag() {
        return hashtag;
    }

    /**
     * @return The highlights
     */
    public String getHighlights() {
        return highlights;
    }

    /**
     * @return The highlightsVideoID
     */
    public String getHighlightsVideoID() {
        return highlightsVideoID;
    }

    /**
     * @return The hospitalityUrl
     */
    public String getHospitalityUrl() {
        return hospitalityUrl;
    }

    /**
     * @return The matchDayInfoUrl
     */
    public String getMatchDayInfoUrl() {
        return matchDayInfoUrl;
    }

    /**
     * @return The matchReportUrl
     */
    public String getMatchReportUrl() {
        return matchReportUrl;
    }

    /**
     * @return The seasonID
     */
    public Integer getSeasonID() {
        // Returns null when the JSON had no seasonID.
        return seasonID;
    }

    /**
     * @return The streamingLocationAppListen
     */
    public ImageData getStreamingLocationAppListen() {
        return streamingLocationAppListen;
    }

    /**
     * @return The streamingLocationAppWatch
     */
    public ImageData getStreamingLocationAppWatch() {
        return streamingLocationAppWatch;
    }

    /**
     * @return The teamID
     */
    public String getTeamID() {
        return teamID;
    }

    /**
     * @return The ticketUrl
     */
    public String getTicketUrl() {
        return ticketUrl;
    }

    /**
     * @return The voteClosingUTC
     */
    public String getVoteClosingUTC() {
        return voteClosingUTC;
    }

    /**
     * @param customInfo The customInfo
     */
    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    /**
     * @param enableMatchCentre The enableMatchCentre
     */
    public void setEnableMatchCentre(Boolean enableMatchCentre) {
        this.enableMatchCentre = enableMatchCentre;
    }

    /**
     * Accepts null, after which getEnableScorePredictor reports false.
     */
    public void setEnableScorePredictor(Boolean enableScorePredictor) {
        this.enableScorePredictor = enableScorePredictor;
    }

    /**
     * @param enableStream The enableStream
     */
    public void setEnableStream(Boolean enableStream) {
        this.enableStream = enableStream;
    }

    /**
     * @param externalMatchCentre The externalMatchCentre
     */
    public void setExternalMatchCentre(String externalMatchCentre) {
        this.externalMatchCentre = externalMatchCentre;
    }

    /**
     * @param featuredImageData The featuredImageData
     */
    public void setFeaturedImageData(ImageData featuredImageData) {
        this.featuredImageData = featuredImageData;
    }

    /**
     * @param featuredImageID The featuredImageID
     */
    public void setFeaturedImageID(String featuredImageID) {
        this.featuredImageID = featuredImageID;
    }

    /**
     * @param hashtag The hashtag
     */
    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    /**
     * @param highlights The highlights
     */
    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    /**
     * @param highlightsVideoID The highlightsVideoID
     */
    public void setHighlightsVideoID(String highlightsVideoID) {
        this.highlightsVideoID = highlightsVideoID;
    }

    /**
     * @param hospitalityUrl The hospitalityUrl
     */
    public void setHospitalityUrl(String hospitalityUrl) {
        this.hospitalityUrl = hospitalityUrl;
    }

    /**
     * @param matchDayInfoUrl The matchDayInfoUrl
     */
    public void setMatchDayInfoUrl(String matchDayInfoUrl) {
        this.matchDayInfoUrl = matchDayInfoUrl;
    }

    /**
     * @param matchReportUrl The matchReportUrl
     */
    public void setMatchReportUrl(String matchReportUrl) {
        this.matchReportUrl = matchReportUrl;
    }

    /**
     * @param streamingLocationAppListen The streamingLocationAppListen
     */
    public void setStreamingLocationAppListen(ImageData streamingLocationAppListen) {
        // Stores the given ImageData reference itself, so later changes to that object show
        // through getStreamingLocationAppListen.
        this.streamingLocationAppListen = streamingLocationAppListen;
    }

    /**
     * @param streamingLocationAppWatch The streamingLocationAppWatch
     */
    public void setStreamingLocationAppWatch(ImageData streamingLocationAppWatch) {
        this.streamingLocationAppWatch = streamingLocationAppWatch;
    }

    /**
     * @param teamID The teamID
     */
    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    /**
     * @param ticketUrl The ticketUrl
     */
    public void setTicketUrl(String ticketUrl) {
        this.ticketUrl = ticketUrl;
    }

    /**
     * @param voteClosingUTC The voteClosingUTC
     */
    public void setVoteClosingUTC(String voteClosingUTC) {
        // Stores the string without checking its format.
        this.voteClosingUTC = voteClosingUTC;
    }

}
