/*
 * Gson model naming the match that a player-of-the-match vote belongs to: match, squad and season
 * identifiers, a title and whether the vote requires login. It is Serializable with a fixed
 * version id so it can travel between components, and its getters return the values as parsed.
 */
package io.velbetia.gamechanger.models.potm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class POTMData implements Serializable {

    private static final long serialVersionUID = 6306186640697277503L;

    /**
     * Kept as a String while seasonID is numeric, so the two cannot be compared or combined
     * without conversion.
     */
    @SerializedName("matchID")
    @Expose
    private String matchID;

    @SerializedName("squadID")
    @Expose
    private String squadID;

    @SerializedName("seasonID")
    @Expose
    private Integer seasonID;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Boxed Boolean, null when the key is missing, so callers must decide what null means before
     * unboxing.
     */
    @SerializedName("requireLogin")
    @Expose
    private Boolean requireLogin;

    public String getMatchID() {
        return matchID;
    }

    public Boolean getRequireLogin() {
        return requireLogin;
    }

    public Integer getSeasonID() {
        return seasonID;
    }

    public String getSquadID() {
        return squadID;
    }

    public String getTitle() {
        return title;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public void setRequireLogin(Boolean requireLogin) {
        this.requireLogin = requireLogin;
    }

    public void setSeasonID(Integer seasonID) {
        this.seasonID = seasonID;
    }

    public void setSquadID(String squadID) {
        this.squadID = squadID;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
