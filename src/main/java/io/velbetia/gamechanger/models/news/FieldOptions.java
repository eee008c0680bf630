/*
 * Holds a form field's options, read by Gson from the JSON keys max, required and rows. The two
 * string getters turn empty text into null.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class FieldOptions implements Serializable {

    private static final long serialVersionUID = -8029016586073744637L;
    @Expose
    @SerializedName("max")
    private String max;
    @Expose
    @SerializedName("required")
    private Boolean required;
    @Expose
    @SerializedName("rows")
    private String rows;

    /**
     * A missing value and an empty one both give null. For example "" returns null and "4" returns
     * "4"; getMax applies the same rule.
     */
    public String getRows() {
        if (rows != null && !rows.isEmpty()) {
            return rows;
        } else {
            return null;
        }
    }

    public String getMax() {
        if (max != null && !max.isEmpty()) {
            return max;
        } else {
            return null;
        }
    }

    /**
     * Boxed, so this is null when required is absent from the JSON.
     */
    public Boolean getRequired() {
        return required;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

}
