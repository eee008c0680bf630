/*
 * Holds one team's row in a league table as read from JSON by Gson. Each field is bound to the key
 * in its @SerializedName, and @Expose keeps it when the Gson instance ignores unannotated fields.
 * Values arrive through deserialization or the setters and leave through the getters. Nothing
 * inside the class is computed or checked. Counts are boxed Integers, so a key missing from the
 * JSON stays null rather than becoming 0, and instances can also pass through Java serialization
 * under the fixed serialVersionUID.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamStanding implements Serializable {
    /**
     * Java deserialization rejects a stream whose recorded UID differs from this one, so changing
     * it makes previously serialized standings unreadable.
     */
    private static final long serialVersionUID = 6356587062141532661L;

    /**
     * Missing keys leave this field null, and unboxing such a value with int p = getPoints()
     * throws NullPointerException. For JSON {"points": 10}, only points is set and every other
     * Integer stays null.
     */
    @Expose
    @SerializedName("points")
    private Integer points;
    /**
     * Stored apart from position, and the class never derives one from the other. For example,
     * startDayPosition 5 and position 3 give a difference of 2 only if the caller works it out.
     */
    @Expose
    @SerializedName("startDayPosition")
    private Integer startDayPosition;
    @Expose
    @SerializedName("position")
    private Integer position;
    @Expose
    @SerializedName("homePosition")
    private Integer homePosition;
    @Expose
    @SerializedName("awayPosition")
    private Integer awayPosition;
    /**
     * The identity values are Strings, so comparing teamID between standings must use equals, not
     * ==.
     */
    @Expose
    @SerializedName("teamName")
    private String teamName;
    @Expose
    @SerializedName("teamNameInitials")
    private String teamNameInitials;
    @Expose
    @SerializedName("shortTeamName")
    private String shortTeamName;
    @Expose
    @SerializedName("teamID")
    private String teamID;
    @Expose
    @SerializedName("teamCrest")
    private String teamCrest;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * The totals are independent fields. Setting won to 3 leaves played unchanged, and nothing
     * keeps played equal to won + drawn + lost or to homePlayed + awayPlayed, so code that edits
     * one count must update the related ones itself.
     */
    @Expose
    @SerializedName("played")
    private Integer played;
    @Expose
    @SerializedName("won")
    private Integer won;
    @Expose
    @SerializedName("lost")
    private Integer lost;
    @Expose
    @SerializedName("drawn")
    private Integer drawn;
    /**
     * Goal difference is not stored. A caller computes goalsFor - goalsAgainst, e.g. 30 - 18 = 12,
     * after checking that both are non-null.
     */
    @Expose
    @SerializedName("goalsFor")
    private Integer goalsFor;
    @Expose
    @SerializedName("goalsAgainst")
    private Integer goalsAgainst;
    @Expose
    @SerializedName("homePlayed")
    private Integer homePlayed;
    @Expose
    @SerializedName("homeWon")
    private Integer homeWon;
    @Expose
    @SerializedName("homeDrawn")
    private Integer homeDrawn;
    @Expose
    @SerializedName("homeLost")
    private Integer homeLost;
    /**
     * The home and away goal keys are homeFor/homeAgainst and awayFor/awayAgainst, with no "goals"
     * prefix, so a key written by analogy with goalsFor would not bind.
     */
    @Expose
    @SerializedName("homeAgainst")
    private Integer homeAgainst;
    @Expose
    @SerializedName("homeFor")
    private Integer homeFor;
    @Expose
    @SerializedName("awayWon")
    private Integer awayWon;
    @Expose
    @SerializedName("awayPlayed")
    private Integer awayPlayed;
    @Expose
    @SerializedName("awayDrawn")
    private Integer awayDrawn;
    @Expose
    @SerializedName("awayLost")
    private Integer awayLost;
    @Expose
    @SerializedName("awayAgainst")
    private Integer awayAgainst;
    @Expose
    @SerializedName("awayFor")
    private Integer awayFor;
    /**
     * The class does not check that homePoints + awayPoints equals points.
     */
    @Expose
    @SerializedName("homePoints")
    private Integer homePoints;
    @Expose
    @SerializedName("awayPoints")
    private Integer awayPoints;
    /**
     * Starts null, so a standing with no "form" key keeps a null list rather than an empty one,
     * and callers must null-check before iterating.
     */
    @Expose
    @SerializedName("form")
    private List<String> form = null;
    /**
     * A primitive boolean, so an absent key reads as false rather than null.
     */
    @Expose
    @SerializedName("lineAfterData")
    private boolean lineAfterData;

    public Integer getPoints() {
        return points;
    }

    public Integer getStartDayPosition() {
        return startDayPosition;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getHomePosition() {
        return homePosition;
    }

    public Integer getAwayPosition() {
        return awayPosition;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamNameInitials() {
        return teamNameInitials;
    }

    public String getShortTeamName() {
        return shortTeamName;
    }

    public String getTeamID() {
        return teamID;
    }

    public String getTeamCrest() {
        return teamCrest;
    }

    public String getCountry() {
        return country;
    }

    public Integer getPlayed() {
        return played;
    }

    public Integer getWon() {
        return won;
    }

    public Integer getLost() {
        return lost;
    }

    public Integer getDrawn() {
        return drawn;
    }

    public Integer getGoalsFor() {
        return goalsFor;
    }

    public Integer getGoalsAgainst() {
        return goalsAgainst;
    }

    public Integer getHomePlayed() {
        return homePlayed;
    }

    public Integer getHomeWon() {
        return homeWon;
    }

    public Integer getHomeDrawn() {
        return homeDrawn;
    }

    public Integer getHomeLost() {
        return homeLost;
    }

    public Integer getHomeAgainst() {
        return homeAgainst;
    }

    public Integer getHomeFor() {
        return homeFor;
    }

    public Integer getAwayWon() {
        return awayWon;
    }

    public Integer getAwayPlayed() {
        return awayPlayed;
    }

    public Integer getAwayDrawn() {
        return awayDrawn;
    }

    public Integer getAwayLost() {
        return awayLost;
    }

    public Integer getAwayAgainst() {
        return awayAgainst;
    }

    public Integer getAwayFor() {
        return awayFor;
    }

    public Integer getHomePoints() {
        return homePoints;
    }

    public Integer getAwayPoints() {
        return awayPoints;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * standing.
     */
    public List<String> getForm() {
        return form;
    }

    public boolean isLineAfterData() {
        return lineAfterData;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setStartDayPosition(Integer startDayPosition) {
        this.startDayPosition = startDayPosition;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setHomePosition(Integer homePosition) {
        this.homePosition = homePosition;
    }

    public void setAwayPosition(Integer awayPosition) {
        this.awayPosition = awayPosition;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamNameInitials(String teamNameInitials) {
        this.teamNameInitials = teamNameInitials;
    }

    public void setShortTeamName(String shortTeamName) {
        this.shortTeamName = shortTeamName;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setTeamCrest(String teamCrest) {
        this.teamCrest = teamCrest;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPlayed(Integer played) {
        this.played = played;
    }

    public void setWon(Integer won) {
        this.won = won;
    }

    public void setLost(Integer lost) {
        this.lost = lost;
    }

    public void setDrawn(Integer drawn) {
        this.drawn = drawn;
    }

    public void setGoalsFor(Integer goalsFor) {
        this.goalsFor = goalsFor;
    }

    public void setGoalsAgainst(Integer goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    public void setHomePlayed(Integer homePlayed) {
        this.homePlayed = homePlayed;
    }

    public void setHomeWon(Integer homeWon) {
        this.homeWon = homeWon;
    }

    public void setHomeDrawn(Integer homeDrawn) {
        this.homeDrawn = homeDrawn;
    }

    public void setHomeLost(Integer homeLost) {
        this.homeLost = homeLost;
    }

    public void setHomeAgainst(Integer homeAgainst) {
        this.homeAgainst = homeAgainst;
    }

    public void setHomeFor(Integer homeFor) {
        this.homeFor = homeFor;
    }

    public void setAwayWon(Integer awayWon) {
        this.awayWon = awayWon;
    }

    public void setAwayPlayed(Integer awayPlayed) {
        this.awayPlayed = awayPlayed;
    }

    public void setAwayDrawn(Integer awayDrawn) {
        this.awayDrawn = awayDrawn;
    }

    public void setAwayLost(Integer awayLost) {
        this.awayLost = awayLost;
    }

    public void setAwayAgainst(Integer awayAgainst) {
        this.awayAgainst = awayAgainst;
    }

    public void setAwayFor(Integer awayFor) {
        this.awayFor = awayFor;
    }

    public void setHomePoints(Integer homePoints) {
        this.homePoints = homePoints;
    }

    public void setAwayPoints(Integer awayPoints) {
        this.awayPoints = awayPoints;
    }

    public void setForm(List<String> form) {
        this.form = form;
    }

    public void setLineAfterData(boolean lineAfterData) {
        this.lineAfterData = lineAfterData;
    }
}
