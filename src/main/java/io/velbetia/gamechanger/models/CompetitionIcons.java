/*
 * Carries seven string values, one per icon variant of a competition, that Gson fills from JSON
 * keys written with dashes. Each field has a plain getter and setter and no other logic, so the
 * object only holds values between the parsed JSON and whatever code reads the icons.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompetitionIcons implements Serializable
{

    @Expose
    @SerializedName("crest-black-outline")
    private String crestBlackOutline;
    @Expose
    @SerializedName("crest-full-colour")
    private String crestFullColour;
    @Expose
    @SerializedName("crest-white-outline")
    private String crestWhiteOutline;
    @Expose
    @SerializedName("pill-black-outline")
    private String pillBlackOutline;
    @Expose
    @SerializedName("pill-full-colour")
    private String pillFullColour;
    /**
     * The key reads colour while the field, getter and setter spell Color, so search for both
     * spellings when tracing this value.
     */
    @Expose
    @SerializedName("pill-white-colour")
    private String pillWhiteColor;
    @Expose
    @SerializedName("pill-white-outline")
    private String pillWhiteOutline;
    /**
     * Fixed serialization version; keep it unchanged or previously serialized instances will no
     * longer deserialize.
     */
    private final static long serialVersionUID = 4923803326273741681L;

    /**
     * 
     * @return
     *     The crestBlackOutline
     */
    public String getCrestBlackOutline() {
        return crestBlackOutline;
    }

    /**
     * 
     * @return
     *     The crestFullColour
     */
    public String getCrestFullColour() {
        return crestFullColour;
    }

    /**
     * 
     * @return
     *     The crestWhiteOutline
     */
    public String getCrestWhiteOutline() {
        return crestWhiteOutline;
    }

    /**
     * 
     * @return
     *     The pillBlackOutline
     */
    public String getPillBlackOutline() {
        return pillBlackOutline;
    }

    /**
     * 
     * @return
     *     The pillFullColour
     */
    public String getPillFullColour() {
        return pillFullColour;
    }

    /**
     * 
     * @return
     *     The pillWhiteColor
     */
    public String getPillWhiteColor() {
        return pillWhiteColor;
    }

    /**
     * 
     * @return
     *     The pillWhiteOutline
     */
    public String getPillWhiteOutline() {
        return pillWhiteOutline;
    }

    /**
     * 
     * @param crestBlackOutline
     *     The crest-black-outline
     */
    public void setCrestBlackOutline(String crestBlackOutline) {
        // Each setter stores its argument as given with no checks; passing null clears the field,
        // and by default Gson leaves null fields out when writing JSON.
        this.crestBlackOutline = crestBlackOutline;
    }

    /**
     * 
     * @param crestFullColour
     *     The crest-full-colour
     */
    public void setCrestFullColour(String crestFullColour) {
        this.crestFullColour = crestFullColour;
    }

    /**
     * 
     * @param crestWhiteOutline
     *     The crest-white-outline
     */
    public void setCrestWhiteOutline(String crestWhiteOutline) {
        this.crestWhiteOutline = crestWhiteOutline;
    }

    /**
     * 
     * @param pillBlackOutline
     *     The pill-black-outline
     */
    public void setPillBlackOutline(String pillBlackOutline) {
        this.pillBlackOutline = pillBlackOutline;
    }

    /**
     * 
     * @param pillFullColour
     *     The pill-full-colour
     */
    public void setPillFullColour(String pillFullColour) {
        this.pillFullColour = pillFullColour;
    }

    /**
     * 
     * @param pillWhiteColor
     *     The pill-white-colour
     */
    public void setPillWhiteColor(String pillWhiteColor) {
        this.pillWhiteColor = pillWhiteColor;
    }

    /**
     * 
     * @param pillWhiteOutline
     *     The pill-white-outline
     */
    public void setPillWhiteOutline(String pillWhiteOutline) {
        this.pillWhiteOutline = pillWhiteOutline;
    }

}
