/*
 * Gson model linking an event to a match: matchID is the raw id string and fixture the nested
 * Fixture object, each null when its key is absent from the reply.
 */
package io.velbetia.gamechanger.videos2.streamline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.match_centre.Fixture;

import java.io.Serializable;

/**
 * A match linked to a calendar event.
 */
public class StreamlineMatch implements Serializable {
    @Expose
    @SerializedName("matchID")
    private String matchID;
    @Expose
    @SerializedName("fixture")
    private Fixture fixture;

    public String getMatchID() {
        return matchID;
    }

    public Fixture getFixture() {
        return fixture;
    }
}
