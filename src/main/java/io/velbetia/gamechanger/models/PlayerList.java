/*
 * Groups players by squad role into four lists parsed from the JSON keys goalkeepers, defenders,
 * midfielders and forwards.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerList {


    /**
     * Each list starts null and stays null when its key is missing, so callers must null-check
     * before iterating instead of expecting an empty list.
     */
    @Expose
    @SerializedName("goalkeepers")
    private List<Player> goalkeepers = null;
    @Expose
    @SerializedName("defenders")
    private List<Player> defenders = null;
    @Expose
    @SerializedName("midfielders")
    private List<Player> midfielders = null;
    @Expose
    @SerializedName("forwards")
    private List<Player> forwards = null;

    /**
     *
     * @return
     * The defenders
     */
    public List<Player> getDefenders() {
        // The getters return the stored list itself, so changes made through it show up in this
        // object.
        return defenders;
    }

    /**
     *
     * @return
     * The forwards
     */
    public List<Player> getForwards() {
        return forwards;
    }

    /**
     *
     * @return
     * The goalkeepers
     */
    public List<Player> getGoalkeepers() {
        return goalkeepers;
    }

    /**
     *
     * @return
     * The midfielders
     */
    public List<Player> getMidfielders() {
        return midfielders;
    }

    /**
     *
     * @param defenders
     * The defenders
     */
    public void setDefenders(List<Player> defenders) {
        // The setters keep the caller's list reference rather than a copy, so later edits to that
        // list are seen here.
        this.defenders = defenders;
    }

    /**
     *
     * @param forwards
     * The forwards
     */
    public void setForwards(List<Player> forwards) {
        this.forwards = forwards;
    }

    /**
     *
     * @param goalkeepers
     * The goalkeepers
     */
    public void setGoalkeepers(List<Player> goalkeepers) {
        this.goalkeepers = goalkeepers;
    }

    /**
     *
     * @param midfielders
     * The midfielders
     */
    public void setMidfielders(List<Player> midfielders) {
        this.midfielders = midfielders;
    }

}
