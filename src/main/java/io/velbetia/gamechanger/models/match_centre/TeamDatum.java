/*
 * Gson fills one side of a match from its JSON keys; Fixture reaches it through getTeam and reads
 * its names, crest keys, score and players for the match-centre views.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One side of a fixture as the fixtures API gives it (an entry of Fixture.teamData). Scores are
 * kept as strings and are null before kick-off; players, events and stats are present only once
 * the match centre has them.
 */
public class TeamDatum implements Serializable {

    /**
     * Serializable because Fixture holds a list of these, and serializing a Fixture serializes
     * every side with it.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("teamID")
    @Expose
    private String teamID;
    @SerializedName("teamName")
    @Expose
    private String teamName;
    /**
     * Fixture.getTeamOpponentName uses this only when asked for the short name and it is present,
     * otherwise it falls back to teamName.
     */
    @SerializedName("shortTeamName")
    @Expose
    private String shortTeamName;
    @SerializedName("teamNameInitials")
    @Expose
    private String teamNameInitials;
    /**
     * A crest key kept apart from teamCrestCustom; the choice of which one to show is made outside
     * this class.
     */
    @SerializedName("teamCrest")
    @Expose
    private String teamCrest;
    /**
     * An image key without its extension; callers add ".png".
     */
    @SerializedName("teamCrestCustom")
    @Expose
    private String teamCrestCustom;
    /**
     * Kept as text, so views show it exactly as sent; Fixture.getScoreVisibility shows the score
     * row once either side's score is non-null.
     */
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("penaltyShootOutScore")
    @Expose
    private String penaltyShootOutScore;
    @SerializedName("formation")
    @Expose
    private String formation;
    /**
     * Fixture.lineupsAvailable needs this list to be non-empty on both sides.
     */
    @SerializedName("teamPlayers")
    @Expose
    private List<TeamPlayer> teamPlayers;
    @SerializedName("teamEvents")
    @Expose
    private List<TeamEvent> teamEvents;
    @SerializedName("teamStats")
    @Expose
    private TeamStats teamStats;

    public String getTeamID() {
        return teamID;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getShortTeamName() {
        return shortTeamName;
    }

    public String getTeamNameInitials() {
        return teamNameInitials;
    }

    public String getTeamCrest() {
        return teamCrest;
    }

    public String getTeamCrestCustom() {
        return teamCrestCustom;
    }

    public String getScore() {
        return score;
    }

    public String getPenaltyShootOutScore() {
        return penaltyShootOutScore;
    }

    /**
     * The shoot-out score under the name the data-binding layouts read.
     */
    public String getPenaltyScore() {
        return penaltyShootOutScore;
    }

    public boolean hasPenaltyScore() {
        // Only null counts as no shoot-out, so an empty string still reads as having a penalty
        // score.
        return penaltyShootOutScore != null;
    }

    /**
     * The formation text, such as "442" or "4-4-2" (see FormationEnum.getFormation).
     */
    public String getFormation() {
        return formation;
    }

    public List<TeamPlayer> getTeamPlayers() {
        return teamPlayers;
    }

    public List<TeamEvent> getTeamEvents() {
        return teamEvents;
    }

    public TeamStats getTeamStats() {
        return teamStats;
    }
}
