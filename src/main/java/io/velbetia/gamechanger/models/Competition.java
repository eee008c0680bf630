/*
 * Holds one competition's numeric ID and name as read from or written to JSON by Gson, with each
 * field tied to its JSON key by @SerializedName; Serializable lets whole instances go through Java
 * serialization.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Competition implements Serializable {

    @Expose
    @SerializedName("competitionID")
    private Integer competitionID;
    @Expose
    @SerializedName("competitionName")
    private String competitionName;
    /**
     * Fixed serialization version; changing it stops older serialized copies from deserializing.
     */
    private final static long serialVersionUID = -8808739800914964982L;

    public Integer getCompetitionID() {
        return competitionID;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionID(Integer competitionID) {
        this.competitionID = competitionID;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }
}
