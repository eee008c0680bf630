/*
 * Pairs a row ID with its RowData payload so News can hold its body as an ordered list of rows;
 * Gson reads both from rowID and rowData.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class NewsContent implements Serializable {

    @Expose
    @SerializedName("rowData")
    private RowData rowData;
    @Expose
    @SerializedName("rowID")
    private String rowID;

    public RowData getRowData() {
        return rowData;
    }

    public String getRowID() {
        return rowID;
    }

    public void setRowData(RowData rowData) {
        this.rowData = rowData;
    }

    public void setRowID(String rowID) {
        this.rowID = rowID;
    }

}
