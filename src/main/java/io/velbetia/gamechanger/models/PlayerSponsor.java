/*
 * Describes one sponsor of a player as read from JSON by Gson; it is Serializable because
 * PlayerProfileData holds sponsors both in fields and in a list.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.news.ImageData;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape, and any field change
 * breaks loading of sponsors serialized earlier.
 */
public class PlayerSponsor implements Serializable {

    @SerializedName("sponsorImageKey")
    @Expose
    private String sponsorImageKey;

    /**
     * Reading accepts either sponsorLink or sponsorUrl, while writing always uses sponsorLink; if
     * a payload carries both, the one Gson reads last wins.
     */
    @SerializedName( value = "sponsorLink", alternate = "sponsorUrl")
    @Expose
    private String sponsorLink;

    @SerializedName("sponsorLogo")
    @Expose
    private String sponsorLogo;

    /**
     * Same rule as sponsorLink: sponsorText is accepted on read, and sponsorName is the key that
     * is written.
     */
    @SerializedName(value = "sponsorName", alternate = "sponsorText")
    @Expose
    private String sponsorName;

    @SerializedName("sponsorLogoImageData")
    @Expose
    private ImageData imageData;

    public ImageData getImageData() {
        return imageData;
    }

    public String getSponsorImageKey() {
        return sponsorImageKey;
    }

    public String getSponsorLink() {
        return sponsorLink;
    }

    public String getSponsorLogo() {
        return sponsorLogo;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    public void setSponsorLink(String sponsorLink) {
        this.sponsorLink = sponsorLink;
    }

    public void setSponsorLogo(String sponsorLogo) {
        this.sponsorLogo = sponsorLogo;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }
}
