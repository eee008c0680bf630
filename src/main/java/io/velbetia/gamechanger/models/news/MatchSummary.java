/*
 * Groups match information for one entry: guid, match ID, season and squad strings, and a list of
 * MatchDetail records read by Gson from the matchDetails array.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class MatchSummary implements Serializable {

    private static final long serialVersionUID = 9196381269795435794L;

    @Expose
    @SerializedName("guid")
    private String guid;

    /**
     * Null when matchDetails is missing from the JSON; each array element becomes a MatchDetail
     * through its own annotated fields.
     */
    @Expose
    @SerializedName("matchDetails")
    private List<MatchDetail> matchDetails = null;

    @Expose
    @SerializedName("matchID")
    private String matchID;

    /**
     * Season is a string here, while each MatchDetail carries its own seasonName; the two are
     * separate values.
     */
    @Expose
    @SerializedName("season")
    private String season;

    @Expose
    @SerializedName("squad")
    private String squad;

    public String getGuid() {
        return guid;
    }

    public List<MatchDetail> getMatchDetails() {
        return matchDetails;
    }

    public String getMatchID() {
        return matchID;
    }

    public String getSeason() {
        return season;
    }

    public String getSquad() {
        return squad;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Keeps the passed list reference, so changes made to it afterwards are visible through
     * getMatchDetails.
     */
    public void setMatchDetails(List<MatchDetail> matchDetails) {
        this.matchDetails = matchDetails;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSquad(String squad) {
        this.squad = squad;
    }

}
