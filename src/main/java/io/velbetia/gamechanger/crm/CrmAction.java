/*
 * A Gson-serialisable record pairing a CRM field name with the date an action happened;
 * SalesForceCrm stores lists of these as one JSON string and counts them per field name.
 */
package io.velbetia.gamechanger.crm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrmAction {

    @SerializedName("fieldName")
    @Expose
    private String fieldName;

    @SerializedName("date")
    @Expose
    private String date;

    public CrmAction(String fieldName, String date) {
        this.fieldName = fieldName;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
