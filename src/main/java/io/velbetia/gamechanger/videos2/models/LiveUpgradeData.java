/*
 * Gson model of nine strings covering branding colours, a button's text and link, image references
 * and a locked-video title and message. They are read through getters only, and each is null when
 * its key is missing.
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.annotations.SerializedName;

public class LiveUpgradeData {
    /**
     * Colour values stay as raw strings; nothing here parses or checks their format before a
     * caller uses them.
     */
    @SerializedName("brandingBackground")
    private String brandingBackground;

    @SerializedName("brandingTextColor")
    private String brandingTextColor;

    /**
     * Stored as given, with no URL parsing or validation in this class.
     */
    @SerializedName("buttonLink")
    private String buttonLink;

    @SerializedName("buttonText")
    private String buttonText;

    @SerializedName("entitlementDisplayOverride")
    private String entitlementDisplayOverride;

    @SerializedName("imageKey")
    private String imageKey;

    @SerializedName("imageMediaLibraryID")
    private String imageMediaLibraryID;

    @SerializedName("lockedVideoMessage")
    private String lockedVideoMessage;

    @SerializedName("lockedVideoTitle")
    private String lockedVideoTitle;

    public String getBrandingBackground() {
        return brandingBackground;
    }

    public String getBrandingTextColor() {
        return brandingTextColor;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getEntitlementDisplayOverride() {
        return entitlementDisplayOverride;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getImageMediaLibraryID() {
        return imageMediaLibraryID;
    }

    public String getLockedVideoMessage() {
        return lockedVideoMessage;
    }

    public String getLockedVideoTitle() {
        return lockedVideoTitle;
    }
}
