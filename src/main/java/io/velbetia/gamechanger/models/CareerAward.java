/*
 * Carries one career award as Gson reads it; each field comes from the JSON key of the same name,
 * and is null when that key is absent.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.news.ImageData;

import java.io.Serializable;

/**
 * Gson model of one award in a player's career, with the club it was won at.
 */
public class CareerAward implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("award")
    @Expose
    private String award;
    @SerializedName("club")
    @Expose
    private String club;
    /**
     * The crest is a nested ImageData object, not a plain image key as in the ticketing and
     * e-commerce links.
     */
    @SerializedName("clubCrest")
    @Expose
    private ImageData clubCrest;
    @SerializedName("year")
    @Expose
    private String year;

    public String getAward() {
        return award;
    }

    public String getClub() {
        return club;
    }

    public ImageData getClubCrest() {
        return clubCrest;
    }

    public String getYear() {
        return year;
    }
}
