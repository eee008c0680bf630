/*
 * Wraps a match's commentary response. Gson fills the competition and match identifiers, the list
 * of Commentary entries and the latest commentary ID from the keys named in @SerializedName.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentaryFeed implements Serializable {
    private static final long serialVersionUID = 8491793687488592300L;

    /**
     * A boxed Integer, unlike the String matchID. It reads as null when absent, and Gson throws
     * JsonSyntaxException if the feed sends non-numeric text for it.
     */
    @Expose
    @SerializedName("competitionID")
    private Integer competitionID;

    @Expose
    @SerializedName("matchID")
    private String matchID;

    /**
     * An absent key leaves a null list rather than an empty one. getCommentary returns this same
     * list, not a copy.
     */
    @Expose
    @SerializedName("commentary")
    private List<Commentary> commentary = null;

    @Expose
    @SerializedName("latestCommentaryID")
    private String latestCommentaryID;

    public List<Commentary> getCommentary() {
        return commentary;
    }

    public Integer getCompetitionID() {
        return competitionID;
    }

    public String getLatestCommentaryID() {
        return latestCommentaryID;
    }

    public String getMatchID() {
        return matchID;
    }

    public void setCommentary(List<Commentary> commentary) {
        this.commentary = commentary;
    }

    public void setCompetitionID(Integer competitionID) {
        this.competitionID = competitionID;
    }

    public void setLatestCommentaryID(String latestCommentaryID) {
        this.latestCommentaryID = latestCommentaryID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }
}
