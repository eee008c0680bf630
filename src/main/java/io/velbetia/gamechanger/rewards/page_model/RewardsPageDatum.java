/*
 * Describes one row of the rewards page as parsed by Gson: the row's text, link, style, target
 * audience and type as strings, plus the row's entries as a list of RowData. The public constants
 * name string values for the style, target and type fields. No method here compares against them
 * or limits what the setters accept, so a field can hold any string the JSON supplies.
 */
package io.velbetia.gamechanger.rewards.page_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RewardsPageDatum implements Serializable {

    /**
     * Compare with equals, not ==. Strings Gson reads from JSON are new instances, so an identity
     * check against these constants is false even when the text matches.
     */
    public static final String TARGET_NOT_SPECIFIED = "";
    public static final String TARGET_ACTIVE = "active";
    public static final String TARGET_REQUIRES_ACTIVATING = "requires-activating";
    public static final String TARGET_NOT_LOGGED_IN = "not-logged-in";

    public static final String ROW_TYPE_LIST = "list";
    public static final String ROW_TYPE_CAROUSEL = "carousel";

    public static final String ROW_STYLE_DARK = "dark";
    public static final String ROW_STYLE_LIGHT = "light";

    private static final long serialVersionUID = -4751182967667466480L;
    /**
     * Stays null when the JSON has no rowData key, so callers must check for null before
     * iterating. The getter returns this same list object, so changes made through it alter the
     * row.
     */
    @SerializedName("rowData")
    @Expose
    private List<RowData> rowData = null;
    @SerializedName("rowID")
    @Expose
    private String rowID;
    @SerializedName("rowMoreText")
    @Expose
    private String rowMoreText;
    @SerializedName("rowMoreURL")
    @Expose
    private String rowMoreURL;
    @SerializedName("rowStyle")
    @Expose
    private String rowStyle;
    /**
     * When the key is absent this is null, which equals none of the TARGET constants,
     * TARGET_NOT_SPECIFIED included. Calling equals on the null field itself throws
     * NullPointerException, so compare as TARGET_ACTIVE.equals(value).
     */
    @SerializedName("rowTargetUsers")
    @Expose
    private String rowTargetUsers;
    @SerializedName("rowTitle")
    @Expose
    private String rowTitle;
    @SerializedName("rowType")
    @Expose
    private String rowType;

    public List<RowData> getRowData() {
        return rowData;
    }

    public String getRowID() {
        return rowID;
    }

    public String getRowMoreText() {
        return rowMoreText;
    }

    public String getRowMoreURL() {
        return rowMoreURL;
    }

    public String getRowStyle() {
        return rowStyle;
    }

    public String getRowTargetUsers() {
        return rowTargetUsers;
    }

    public String getRowTitle() {
        return rowTitle;
    }

    public String getRowType() {
        return rowType;
    }

    public void setRowData(List<RowData> rowData) {
        this.rowData = rowData;
    }

    public void setRowID(String rowID) {
        this.rowID = rowID;
    }

    public void setRowMoreText(String rowMoreText) {
        this.rowMoreText = rowMoreText;
    }

    public void setRowMoreURL(String rowMoreURL) {
        this.rowMoreURL = rowMoreURL;
    }

    public void setRowStyle(String rowStyle) {
        this.rowStyle = rowStyle;
    }

    public void setRowTargetUsers(String rowTargetUsers) {
        this.rowTargetUsers = rowTargetUsers;
    }

    public void setRowTitle(String rowTitle) {
        this.rowTitle = rowTitle;
    }

    public void setRowType(String rowType) {
        this.rowType = rowType;
    }

}
