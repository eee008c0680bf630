/*
 * Holds six String values for a competition, each bound by Gson to a hyphenated JSON key and
 * reached through plain getters and setters. Three keys start with "crest-" and three with
 * "pill-". Instances are Java-serializable under the fixed serialVersionUID, so changing that
 * value makes previously serialized objects fail to load.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompetitionIcons implements Serializable {
    private static final long serialVersionUID = 4872200486416176413L;

    @Expose
    @SerializedName("crest-black-outline")
    private String crestBlackOutline;
    @Expose
    @SerializedName("crest-full-colour")
    private String crestFullColour;
    @Expose
    @SerializedName("crest-white-outline")
    private String crestWhiteOutline;
    /**
     * The pill keys end in "colour" for all three variants, while the black and white crest keys
     * end in "outline". Each key has to be copied exactly rather than inferred from its neighbour.
     */
    @Expose
    @SerializedName("pill-black-colour")
    private String pillBlackColour;
    @Expose
    @SerializedName("pill-full-colour")
    private String pillFullColour;
    @Expose
    @SerializedName("pill-white-colour")
    private String pillWhiteColour;

    public String getCrestBlackOutline() {
        return crestBlackOutline;
    }

    public String getCrestFullColour() {
        return crestFullColour;
    }

    public String getCrestWhiteOutline() {
        return crestWhiteOutline;
    }

    public String getPillBlackColour() {
        return pillBlackColour;
    }

    public String getPillFullColour() {
        return pillFullColour;
    }

    public String getPillWhiteColour() {
        return pillWhiteColour;
    }

    public void setCrestBlackOutline(String crestBlackOutline) {
        this.crestBlackOutline = crestBlackOutline;
    }

    public void setCrestFullColour(String crestFullColour) {
        this.crestFullColour = crestFullColour;
    }

    public void setCrestWhiteOutline(String crestWhiteOutline) {
        this.crestWhiteOutline = crestWhiteOutline;
    }

    public void setPillBlackColour(String pillBlackColour) {
        this.pillBlackColour = pillBlackColour;
    }

    public void setPillFullColour(String pillFullColour) {
        this.pillFullColour = pillFullColour;
    }

    public void setPillWhiteColour(String pillWhiteColour) {
        this.pillWhiteColour = pillWhiteColour;
    }
}
