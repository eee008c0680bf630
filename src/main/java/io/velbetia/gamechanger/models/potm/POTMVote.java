/*
 * Gson model of a player-of-the-match vote: its status, the players that can be voted for with
 * their tallies, a result and a closing time. The four constants are the status strings to compare
 * voteStatus against. It is Serializable together with its POTMPlayer list.
 */
package io.velbetia.gamechanger.models.potm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class POTMVote implements Serializable {

    /**
     * Status values in the order the names suggest (before opening, open, closed, complete).
     * Compare them with equals, since voteStatus holds parsed text.
     */
    public static final String PRE = "PRE";
    public static final String OPEN = "OPEN";
    public static final String CLOSED = "CLOSED";
    public static final String COMPLETE = "COMPLETE";

    private static final long serialVersionUID = -8274316054514288621L;

    @SerializedName("voteStatus")
    @Expose
    private String voteStatus;

    @SerializedName("matchPlayers")
    @Expose
    private List<POTMPlayer> matchPlayers = null;

    /**
     * Untyped, so Gson gives a generic map, list or primitive wrapper, and callers must check its
     * runtime type.
     */
    @SerializedName("result")
    @Expose
    private Object result;

    /**
     * The closing time stays as the raw string; any parsing or time-zone handling happens in the
     * caller.
     */
    @SerializedName("voteClosingUTC")
    @Expose
    private String voteClosingUTC;

    public List<POTMPlayer> getMatchPlayers() {
        return matchPlayers;
    }

    public Object getResult() {
        return result;
    }

    public String getVoteClosingUTC() {
        return voteClosingUTC;
    }

    public String getVoteStatus() {
        return voteStatus;
    }

    public void setMatchPlayers(List<POTMPlayer> matchPlayers) {
        this.matchPlayers = matchPlayers;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setVoteClosingUTC(String voteClosingUTC) {
        this.voteClosingUTC = voteClosingUTC;
    }

    public void setVoteStatus(String voteStatus) {
        this.voteStatus = voteStatus;
    }
}
