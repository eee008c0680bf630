/*
 * Holds one account balance entry as Gson maps it from JSON, and is Serializable for passing
 * between components. The value, its display text, its label, its type and its last server change
 * are all kept as raw strings, with no parsing or formatting here.
 */
package io.velbetia.gamechanger.ticketing.fortress.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Balance implements Serializable
{

    @SerializedName("balanceDisplay")
    @Expose
    private String balanceDisplay;
    /**
     * Typed Object, so Gson stores whatever the JSON holds: null, a String, a Double for a number,
     * or a map for an object. Callers must check the type before using it.
     */
    @SerializedName("balanceHistoryURL")
    @Expose
    private Object balanceHistoryURL;
    @SerializedName("balanceLabel")
    @Expose
    private String balanceLabel;
    @SerializedName("balanceLastServerModified")
    @Expose
    private String balanceLastServerModified;
    @SerializedName("balanceType")
    @Expose
    private String balanceType;
    /**
     * Kept as text. Any arithmetic needs an explicit parse that can fail on a non-numeric value.
     */
    @SerializedName("balanceValue")
    @Expose
    private String balanceValue;
    /**
     * Fixed so that serialized copies stay compatible across class changes while this value is
     * unchanged.
     */
    private final static long serialVersionUID = -6728778285173062827L;

    public String getBalanceDisplay() {
        return balanceDisplay;
    }

    public Object getBalanceHistoryURL() {
        return balanceHistoryURL;
    }

    public String getBalanceLabel() {
        return balanceLabel;
    }

    public String getBalanceLastServerModified() {
        return balanceLastServerModified;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getBalanceValue() {
        return balanceValue;
    }

    public void setBalanceDisplay(String balanceDisplay) {
        this.balanceDisplay = balanceDisplay;
    }

    public void setBalanceHistoryURL(Object balanceHistoryURL) {
        this.balanceHistoryURL = balanceHistoryURL;
    }

    public void setBalanceLabel(String balanceLabel) {
        this.balanceLabel = balanceLabel;
    }

    public void setBalanceLastServerModified(String balanceLastServerModified) {
        this.balanceLastServerModified = balanceLastServerModified;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public void setBalanceValue(String balanceValue) {
        this.balanceValue = balanceValue;
    }

}
