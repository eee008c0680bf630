/*
 * Holds one competition's league table, filled by Gson from JSON, together with its competition
 * and season identifiers, an icon set, the import time and a team id. Every annotated field comes
 * from the payload. teamID has no annotation and can be set through setTeamID.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TableData implements Serializable {

    @SerializedName("competitionCode")
    @Expose
    private String competitionCode;
    /**
     * competitionID and seasonID are boxed, so they read as null when their keys are missing.
     */
    @SerializedName("competitionID")
    @Expose
    private Integer competitionID;
    @SerializedName("competitionIcons")
    @Expose
    private CompetitionIcons competitionIcons;
    @SerializedName("competitionName")
    @Expose
    private String competitionName;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a String, a Double
     * for numbers, a Boolean, a List, a Map for objects, or null. Callers must check the runtime
     * type before using it.
     */
    @SerializedName("competitionimageSrc")
    @Expose
    private Object competitionimageSrc;
    @SerializedName("importUTCDateTime")
    @Expose
    private String importUTCDateTime;
    /**
     * A primitive float, so a missing key leaves 0.0 instead of null, unlike the boxed fields
     * around it.
     */
    @SerializedName("importUTCTimestamp")
    @Expose
    private float importUTCTimestamp;
    @SerializedName("leagueTable")
    @Expose
    private LeagueTable leagueTable;
    @SerializedName("seasonID")
    @Expose
    private Integer seasonID;
    @SerializedName("seasonName")
    @Expose
    private String seasonName;
    private String teamID;
    private final static long serialVersionUID = -8860426494192667260L;

    public String getCompetitionCode() {
        return competitionCode;
    }

    public Integer getCompetitionID() {
        return competitionID;
    }

    public CompetitionIcons getCompetitionIcons() {
        return competitionIcons;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public Object getCompetitionimageSrc() {
        return competitionimageSrc;
    }

    public String getImportUTCDateTime() {
        return importUTCDateTime;
    }

    public float getImportUTCTimestamp() {
        return importUTCTimestamp;
    }

    public LeagueTable getLeagueTable() {
        return leagueTable;
    }

    public Integer getSeasonID() {
        return seasonID;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setCompetitionCode(String competitionCode) {
        this.competitionCode = competitionCode;
    }

    public void setCompetitionID(Integer competitionID) {
        this.competitionID = competitionID;
    }

    public void setCompetitionIcons(CompetitionIcons competitionIcons) {
        this.competitionIcons = competitionIcons;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public void setCompetitionimageSrc(Object competitionimageSrc) {
        this.competitionimageSrc = competitionimageSrc;
    }

    public void setImportUTCDateTime(String importUTCDateTime) {
        this.importUTCDateTime = importUTCDateTime;
    }

    public void setImportUTCTimestamp(float importUTCTimestamp) {
        this.importUTCTimestamp = importUTCTimestamp;
    }

    public void setLeagueTable(LeagueTable leagueTable) {
        this.leagueTable = leagueTable;
    }

    public void setSeasonID(Integer seasonID) {
        this.seasonID = seasonID;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }
}
