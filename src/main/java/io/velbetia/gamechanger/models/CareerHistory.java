/*
 * Carries one club spell of a player as Gson reads it, with every field null when its key is
 * missing.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.news.ImageData;

import java.io.Serializable;

/**
 * Gson model of one club spell in a player's career history. Numbers are read as text, so they
 * are shown as the API sends them.
 */
public class CareerHistory implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("club")
    @Expose
    private String club;
    @SerializedName("clubCrest")
    @Expose
    private ImageData clubCrest;
    /**
     * The span is one string, shown as sent and never parsed into years.
     */
    @SerializedName("years")
    @Expose
    private String years;
    /**
     * Appearances stay text, so a blank or missing value is not turned into zero.
     */
    @SerializedName("appearances")
    @Expose
    private String appearances;

    public String getClub() {
        return club;
    }

    public ImageData getClubCrest() {
        return clubCrest;
    }

    public String getYears() {
        return years;
    }

    public String getAppearances() {
        return appearances;
    }
}
