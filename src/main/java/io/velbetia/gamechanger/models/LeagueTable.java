/*
 * Pairs a match-day label with the ordered list of team standings parsed from JSON for it.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LeagueTable implements Serializable {


    @Expose
    @SerializedName("matchDay")
    private String matchDay;
    /**
     * Stays null, not empty, when the JSON lacks this key; the getter hands back this same list
     * object, so edits made through it change this table.
     */
    @Expose
    @SerializedName("teamStandings")
    private List<TeamStanding> teamStandings = null;
    private final static long serialVersionUID = -317132776322399656L;

    public String getMatchDay() {
        return matchDay;
    }

    public List<TeamStanding> getTeamStandings() {
        return teamStandings;
    }

    public void setMatchDay(String matchDay) {
        this.matchDay = matchDay;
    }

    public void setTeamStandings(List<TeamStanding> teamStandings) {
        this.teamStandings = teamStandings;
    }

}
