/*
 * Holds one registration form field as read by Gson, each field filled from the JSON key named in
 * its SerializedName annotation and exposed only through getters. Keys missing from the JSON leave
 * object fields null and required false, since no field has an initializer.
 */
package io.velbetia.gamechanger.auth.sports_alliance.form;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class FormItem {

    @SerializedName("html")
    private String html;

    @SerializedName("id")
    private String id;

    @SerializedName("input")
    private String input;

    @SerializedName("type")
    private String type;

    @SerializedName("options")
    private List<OptionsItem> options;

    @SerializedName("placeholder")
    private String placeholder;

    @SerializedName("required")
    private boolean required;

    @SerializedName("regex")
    private String regex;

    @SerializedName("matches_id")
    private String matchesId;

    /**
     * Integer rather than int, so an absent minLength or maxLength reads as null and stays
     * distinct from a limit of 0.
     */
    @SerializedName("minLength")
    private Integer minLength;

    @SerializedName("maxLength")
    private Integer maxLength;

    @SerializedName("regexError")
    private String regexError;

    @SerializedName("title")
    private String title;

    public String getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    public String getInput() {
        return input;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the list Gson built, not a copy, so changes to it alter this item.
     */
    public List<OptionsItem> getOptions() {
        return options;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public boolean isRequired() {
        return required;
    }

    public String getRegex() {
        return regex;
    }

    public String getMatchesId() {
        return matchesId;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public String getRegexError() {
        return regexError;
    }

    public String getTitle() {
        return title;
    }
}
