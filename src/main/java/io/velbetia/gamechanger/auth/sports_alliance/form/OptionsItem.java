/*
 * Gson-filled holder for one option of a select form item, printed as its value.
 */
package io.velbetia.gamechanger.auth.sports_alliance.form;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a "select" form item. The spinner shows it and DropDownList submits it through
 * toString, so the shown text and the sent value are the same.
 */
public class OptionsItem {

    @SerializedName("value")
    private String value;

    @Override
    public String toString() {
        // A missing value shows and submits as no text rather than "null".
        return value == null ? "" : value;
    }
}
