/*
 * Top-level stats holder that pairs a position string with the list of StatGroup entries under the
 * statGroups key; each group holds its own Stat list.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StatGroups implements Serializable {

    @SerializedName("position")
    @Expose
    private String position;
    /**
     * Null when the payload has no statGroups key.
     */
    @SerializedName("statGroups")
    @Expose
    private List<StatGroup> statGroups = null;
    private final static long serialVersionUID = 6259683233492476395L;

    public String getPosition() {
        return position;
    }

    public List<StatGroup> getStatGroups() {
        return statGroups;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStatGroups(List<StatGroup> statGroups) {
        this.statGroups = statGroups;
    }
}
