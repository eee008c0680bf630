/*
 * Root object Gson fills from a JSON body holding a "form" array of FormItem entries and a "title"
 * string; the getters return both unchanged.
 */
package io.velbetia.gamechanger.auth.sports_alliance.form;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SportsAllianceRegForm {

    @SerializedName("form")
    private List<FormItem> form;

    @SerializedName("title")
    private String title;

    public List<FormItem> getForm() {
        return form;
    }

    public String getTitle() {
        return title;
    }

}
