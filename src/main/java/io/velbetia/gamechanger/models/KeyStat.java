/*
 * Holds one labelled statistic parsed from JSON: an icon reference, a label, a percentage string
 * and two integer counts. Gson fills the fields through their annotated keys, and plain getters
 * and setters expose them unchanged.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyStat implements Serializable
{

    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;
    @Expose
    @SerializedName("label")
    private String label;
    /**
     * Kept as the string the JSON sends; nothing here derives it from value and total, so the
     * three can disagree if they are set separately.
     */
    @Expose
    @SerializedName("percentage")
    private String percentage;
    /**
     * Integer wrappers let a missing key stay null rather than 0; unboxing getTotal or getValue
     * into an int throws NullPointerException when the key was absent.
     */
    @Expose
    @SerializedName("total")
    private Integer total;
    @Expose
    @SerializedName("value")
    private Integer value;
    /**
     * Fixed serialization version for this class.
     */
    private final static long serialVersionUID = -3312638917676048222L;

    /**
     * 
     * @return
     *     The iconUrl
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * 
     * @return
     *     The label
     */
    public String getLabel() {
        return label;
    }

    /**
     * 
     * @return
     *     The percentage
     */
    public String getPercentage() {
        return percentage;
    }

    /**
     * 
     * @return
     *     The total
     */
    public Integer getTotal() {
        return total;
    }

    /**
     * 
     * @return
     *     The value
     */
    public Integer getValue() {
        return value;
    }

    /**
     * 
     * @param iconUrl
     *     The iconUrl
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * 
     * @param label
     *     The label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 
     * @param percentage
     *     The percentage
     */
    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * 
     * @param value
     *     The value
     */
    public void setValue(Integer value) {
        this.value = value;
    }

}
