/*
 * Groups the tags attached to a news item into player, squad and fixture lists, mapped from JSON
 * by Gson and serializable with the rest of the item. Only squad tags have a typed model; the
 * other two lists hold whatever Gson builds for untyped values.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.SquadTag;

import java.io.Serializable;
import java.util.List;

public class TagsData implements Serializable {

    /**
     * Pinned so that stored forms still read after compatible changes to this class.
     */
    private static final long serialVersionUID = -8675339437187632179L;

    /**
     * Declared as List<Object>, so Gson fills it with generic maps, lists, strings or numbers
     * rather than a model type.
     */
    @SerializedName("playerTags")
    @Expose
    private List<Object> playerTags = null;

    @SerializedName("squadTags")
    @Expose
    private List<SquadTag> squadTags = null;

    @SerializedName("fixtureTags")
    @Expose
    private List<Object> fixtureTags = null;

    public List<Object> getFixtureTags() {
        return fixtureTags;
    }

    public List<Object> getPlayerTags() {
        return playerTags;
    }

    public List<SquadTag> getSquadTags() {
        return squadTags;
    }

    public void setFixtureTags(List<Object> fixtureTags) {
        this.fixtureTags = fixtureTags;
    }

    public void setPlayerTags(List<Object> playerTags) {
        this.playerTags = playerTags;
    }

    public void setSquadTags(List<SquadTag> squadTags) {
        this.squadTags = squadTags;
    }
}
