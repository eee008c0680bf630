/*
 * Gson fills id, name and value from the JSON keys of the same names, and a getter returns null
 * when its key is absent; with no setters, the values stay as parsed.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of a form field: the id tags its radio button, name is shown, value is submitted.
 */
public class FormValue implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
