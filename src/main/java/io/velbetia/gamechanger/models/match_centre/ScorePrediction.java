/*
 * Holds a predicted home and away score for the match named by matchID. The constructor sets all
 * three values, and they are only read afterwards because the class has no setters. Gson uses keys
 * spelled exactly like the field names.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScorePrediction implements Serializable {
	
    @SerializedName("matchID")
    @Expose
    private String matchID;

    @SerializedName("homePrediction")
    @Expose
    private int homePrediction;

    @SerializedName("awayPrediction")
    @Expose
    private int awayPrediction;

    /**
     * Arguments are stored unchecked, so a null matchID or a negative score is kept as given.
     */
    public ScorePrediction(String matchID, int homePrediction, int awayPrediction) {
        this.matchID = matchID;
        this.homePrediction = homePrediction;
        this.awayPrediction = awayPrediction;
    }

    public int getAwayPrediction() {
        return awayPrediction;
    }

    public int getHomePrediction() {
        return homePrediction;
    }

    public String getMatchID() {
        return matchID;
    }
}
