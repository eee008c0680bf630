/*
 * Holds a season's ID, name and list of Competition objects, filled by Gson from matching JSON
 * keys and exposed through plain getters and setters.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Season implements Serializable {

    @SerializedName("seasonID")
    @Expose
    private Integer seasonID;
    @SerializedName("seasonName")
    @Expose
    private String seasonName;
    /**
     * Gson builds this from a JSON array of nested objects. It stays null when the key is missing,
     * so callers iterating getCompetitions() must check for null.
     */
    @SerializedName("competitions")
    @Expose
    private List<Competition> competitions = null;
    private final static long serialVersionUID = -1159025316354808174L;

    public List<Competition> getCompetitions() {
        return competitions;
    }

    public Integer getSeasonID() {
        return seasonID;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setCompetitions(List<Competition> competitions) {
        this.competitions = competitions;
    }

    public void setSeasonID(Integer seasonID) {
        this.seasonID = seasonID;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

}
