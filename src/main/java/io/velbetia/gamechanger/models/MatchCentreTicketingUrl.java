/*
 * Gson fills one value of the config's per-team ticket map, and each link is null when its key is
 * missing.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One team's match-centre ticket links from the app config: for home matches, for away matches,
 * and the default for either.
 */
public class MatchCentreTicketingUrl {

    @SerializedName("home")
    @Expose
    private String home;
    @SerializedName("away")
    @Expose
    private String away;
    /**
     * Named with a leading underscore because default is a Java keyword.
     */
    @SerializedName("default")
    @Expose
    private String _default;

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }

    /**
     * Exposes _default under a normal getter name, so callers never see the underscore.
     */
    public String getDefault() {
        return _default;
    }
}
