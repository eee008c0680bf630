/*
 * Carries the data for a football lineup block: crests, starter and substitute text for both
 * sides, display options, and match and team identifiers. Gson fills each field from the JSON key
 * named in its annotation. Every value is a string except isHome, and only getIsHome adds logic,
 * defaulting to true. Instances implement Serializable so they can travel with the other news
 * models in Java serialization.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class FootballLineup implements Serializable {

    /**
     * Fixes the Java serialization stream identity; changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = -1786028404208857223L;
    @Expose
    @SerializedName("awayTeamCrest")
    private String awayTeamCrest;
    @Expose
    @SerializedName("awayTeamStarters")
    private String awayTeamStarters;
    @Expose
    @SerializedName("awayTeamSubs")
    private String awayTeamSubs;
    @Expose
    @SerializedName("displayStyle")
    private String displayStyle;
    @Expose
    @SerializedName("displayTeam")
    private String displayTeam;
    @Expose
    @SerializedName("homeTeamCrest")
    private String homeTeamCrest;
    @Expose
    @SerializedName("homeTeamStarters")
    private String homeTeamStarters;
    @Expose
    @SerializedName("homeTeamSubs")
    private String homeTeamSubs;
    /**
     * Boxed so Gson can leave it null when the JSON has no isHome key; getIsHome then supplies the
     * default.
     */
    @Expose
    @SerializedName("isHome")
    private Boolean isHome;
    @Expose
    @SerializedName("matchID")
    private String matchID;
    @Expose
    @SerializedName("shortAwayTeamName")
    private String shortAwayTeamName;
    @Expose
    @SerializedName("shortHomeTeamName")
    private String shortHomeTeamName;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @Expose
    @SerializedName("snapshotUTC")
    private String snapshotUTC;
    @Expose
    @SerializedName("teamID")
    private String teamID;


    /**
     * Treats a missing flag as home: null gives true, while an explicit false from the JSON is
     * returned as false. Because of this default, callers never see null, and setIsHome(null) also
     * reads back as true.
     */
    public Boolean getIsHome() {
        if (isHome != null) {
            return isHome;
        } else {
            return true;
        }
    }

    public String getAwayTeamCrest() {
        return awayTeamCrest;
    }

    public String getAwayTeamStarters() {
        return awayTeamStarters;
    }

    public String getAwayTeamSubs() {
        return awayTeamSubs;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public String getDisplayTeam() {
        return displayTeam;
    }

    public String getHomeTeamCrest() {
        return homeTeamCrest;
    }

    public String getHomeTeamStarters() {
        return homeTeamStarters;
    }

    public String getHomeTeamSubs() {
        return homeTeamSubs;
    }

    public String getMatchID() {
        return matchID;
    }

    public String getShortAwayTeamName() {
        return shortAwayTeamName;
    }

    public String getShortHomeTeamName() {
        return shortHomeTeamName;
    }

    public String getSnapshotUTC() {
        return snapshotUTC;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setAwayTeamCrest(String awayTeamCrest) {
        this.awayTeamCrest = awayTeamCrest;
    }

    public void setAwayTeamStarters(String awayTeamStarters) {
        this.awayTeamStarters = awayTeamStarters;
    }

    public void setAwayTeamSubs(String awayTeamSubs) {
        this.awayTeamSubs = awayTeamSubs;
    }

    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

    public void setDisplayTeam(String displayTeam) {
        this.displayTeam = displayTeam;
    }

    public void setHomeTeamCrest(String homeTeamCrest) {
        this.homeTeamCrest = homeTeamCrest;
    }

    public void setHomeTeamStarters(String homeTeamStarters) {
        this.homeTeamStarters = homeTeamStarters;
    }

    public void setHomeTeamSubs(String homeTeamSubs) {
        this.homeTeamSubs = homeTeamSubs;
    }

    /**
     * Accepts null, which getIsHome later reports as true.
     */
    public void setIsHome(Boolean isHome) {
        this.isHome = isHome;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public void setShortAwayTeamName(String shortAwayTeamName) {
        this.shortAwayTeamName = shortAwayTeamName;
    }

    public void setShortHomeTeamName(String shortHomeTeamName) {
        this.shortHomeTeamName = shortHomeTeamName;
    }

    public void setSnapshotUTC(String snapshotUTC) {
        this.snapshotUTC = snapshotUTC;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

}
