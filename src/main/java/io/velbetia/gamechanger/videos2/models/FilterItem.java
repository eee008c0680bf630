/*
 * Filter option model that Gson fills from JSON or that code builds from a name and an id, and
 * that renders itself for display through toString.
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.annotations.SerializedName;

public class FilterItem {
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("id")
    private String id;
    @SerializedName("label")
    private String label;
    @SerializedName("name")
    private String name;
    @SerializedName("teamID")
    private String teamID;
    @SerializedName("videoDurationMax")
    private Integer videoDurationMax;
    @SerializedName("videoDurationMin")
    private Integer videoDurationMin;

    /**
     * Sets only name and id; label, displayName, teamID and both duration bounds stay null.
     */
    public FilterItem(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Prefixes the label when one is set: label "U12" with displayName "Reds" gives "U12 Reds",
     * and with no label the result is just the display name.
     */
    @Override
    public String toString() {
        String displayText;

        if (label != null) {
            displayText = label + " " + getDisplayName();
        } else {
            displayText = getDisplayName();
        }

        return displayText;
    }

    /**
     * Falls back to name when displayName is null, so items built through the constructor show
     * their name.
     */
    public String getDisplayName() {
        if (displayName != null) {
            return displayName;
        } else {
            return name;
        }
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getTeamID() {
        return teamID;
    }

    public Integer getVideoDurationMax() {
        return videoDurationMax;
    }

    public Integer getVideoDurationMin() {
        return videoDurationMin;
    }
}
