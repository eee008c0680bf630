/*
 * Names one match for display: competition and season names, a label, the two crests and the match
 * ID. Each is a string filled by Gson from the JSON key of the same name. MatchSummary holds a
 * list of these.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MatchDetail implements Serializable {

    /**
     * Keep this value unchanged unless instances serialized earlier may be dropped.
     */
    private static final long serialVersionUID = 6547848251938378471L;

    @Expose
    @SerializedName("competitionName")
    private String competitionName;

    /**
     * Each crest is a plain string, not an ImageData object, so it holds only what the JSON sent
     * for it.
     */
    @Expose
    @SerializedName("matchAwayCrest")
    private String matchAwayCrest;

    @Expose
    @SerializedName("matchHomeCrest")
    private String matchHomeCrest;

    /**
     * Uses the same key name as MatchSummary.matchID, but the two are read independently and
     * nothing here checks that they agree.
     */
    @Expose
    @SerializedName("matchID")
    private String matchID;

    @Expose
    @SerializedName("matchLabel")
    private String matchLabel;

    @Expose
    @SerializedName("seasonName")
    private String seasonName;

    public String getCompetitionName() {
        return competitionName;
    }

    public String getMatchAwayCrest() {
        return matchAwayCrest;
    }

    public String getMatchHomeCrest() {
        return matchHomeCrest;
    }

    public String getMatchID() {
        return matchID;
    }

    public String getMatchLabel() {
        return matchLabel;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public void setMatchAwayCrest(String matchAwayCrest) {
        this.matchAwayCrest = matchAwayCrest;
    }

    public void setMatchHomeCrest(String matchHomeCrest) {
        this.matchHomeCrest = matchHomeCrest;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public void setMatchLabel(String matchLabel) {
        this.matchLabel = matchLabel;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

}
