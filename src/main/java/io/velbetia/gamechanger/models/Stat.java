/*
 * A single labelled statistic with an optional icon URL and an integer value, which Gson fills
 * from JSON and StatGroup collects into lists.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Stat implements Serializable {

    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Boxed, so a missing or null value key gives null rather than 0.
     */
    @SerializedName("value")
    @Expose
    private Integer value;
    private final static long serialVersionUID = 2349201136161051963L;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLabel() {
        return label;
    }

    public Integer getValue() {
        return value;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
