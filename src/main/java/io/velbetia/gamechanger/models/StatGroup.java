/*
 * One named group of statistics: a KeyStat object plus a list of Stat entries. Gson reads each
 * group from the statGroups array of StatGroups.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StatGroup implements Serializable {

    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("keyStat")
    @Expose
    private KeyStat keyStat;
    /**
     * Starts as null and stays null when the key is absent, so callers must check it before
     * iterating.
     */
    @SerializedName("stats")
    @Expose
    private List<Stat> stats = null;
    private final static long serialVersionUID = -2507908618416991131L;

    public String getGroupName() {
        return groupName;
    }

    public KeyStat getKeyStat() {
        return keyStat;
    }

    public List<Stat> getStats() {
        return stats;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setKeyStat(KeyStat keyStat) {
        this.keyStat = keyStat;
    }

    public void setStats(List<Stat> stats) {
        this.stats = stats;
    }
}
