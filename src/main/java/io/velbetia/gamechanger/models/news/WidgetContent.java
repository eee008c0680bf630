/*
 * Pairs a row identifier with the widget data of that row; serializing it also writes the RowData
 * through RowData's own field layout.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WidgetContent implements Serializable {

    @SerializedName("rowID")
    @Expose
    private String rowID;
    @SerializedName("rowData")
    @Expose
    private RowData rowData;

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
