/*
 * Gson model of a balance response: a success flag, a showAccountLink flag and one Points object
 * under the "points" key.
 */
package io.velbetia.gamechanger.rewards.club_cash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID, so serialized instances stay readable after
 * compatible class changes. The boxed Boolean fields stay null when their key is absent from the
 * JSON.
 */
public class ClubCashBalance implements Serializable {
    private static final long serialVersionUID = 2397031582727888431L;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("showAccountLink")
    @Expose
    private Boolean showAccountLink;
    @SerializedName("points")
    @Expose
    private Points points;

    public ClubCashBalance() {
    }

    public Points getPoints() {
        return points;
    }

    public Boolean getShowAccountLink() {
        return showAccountLink;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    public void setShowAccountLink(Boolean showAccountLink) {
        this.showAccountLink = showAccountLink;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
