/*
 * Holds one player's profile as read from JSON by Gson: each field is bound to the JSON key in its
 * @SerializedName and marked @Expose, so it survives a Gson instance that excludes unannotated
 * fields. Gson or the setters fill the fields, and most getters hand values back unchanged. Two
 * getters derive a value: getSquadCaptain turns a missing flag into false, and
 * getPlayerProfileImage picks one image key from three candidates. Because the class is
 * Serializable, every object it holds, including sponsors and list elements, must also be
 * serializable for Java serialization of a profile to succeed.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.news.ImageData;

import java.io.Serializable;
import java.util.List;

public class PlayerProfileData implements Serializable {

    /**
     * Fixed so that Java serialization of a profile stays compatible as fields change; altering it
     * makes previously serialized profiles fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -5480661800464583110L;

    @SerializedName("appProfileImageKey")
    @Expose
    private String appProfileImageKey;
    @SerializedName("biography")
    @Expose
    private String biography;
    @SerializedName("careerAwards")
    @Expose
    private List<CareerAward> careerAwards;
    @SerializedName("careerHistory")
    @Expose
    private List<CareerHistory> careerHistory;
    @SerializedName("gallery")
    @Expose
    private List<ImageData> gallery;
    /**
     * Boxed and returned as stored, so getHasVideo yields null when the JSON lacked the key,
     * unlike getSquadCaptain.
     */
    @SerializedName("hasVideo")
    @Expose
    private Boolean hasVideo;
    @SerializedName("playerHeadshot")
    @Expose
    private String playerHeadshot;
    @SerializedName("playerHeadshotKey")
    @Expose
    private String playerHeadshotKey;
    /**
     * Primary and secondary sponsor arrive as separate objects, independent of the sponsorsArray
     * list, and nothing in this class keeps them in step.
     */
    @SerializedName("playerSponsorData")
    @Expose
    private PlayerSponsor playerSponsorData;
    @SerializedName("playerSponsorSecondaryData")
    @Expose
    private PlayerSponsor playerSponsorSecondaryData;
    @SerializedName("primaryRetailLink")
    @Expose
    private String primaryRetailLink;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("profileImageKey")
    @Expose
    private String profileImageKey;
    @SerializedName("sponsorsArray")
    @Expose
    private List<PlayerSponsor> sponsorsArray;
    @SerializedName("squadCaptain")
    @Expose
    private Boolean squadCaptain;
    @SerializedName("squadImage")
    @Expose
    private String squadImage;
    @SerializedName("squadImageKey")
    @Expose
    private String squadImageKey;
    /**
     * The explicit null matches the field default, and Gson replaces it only when the JSON carries
     * a traits key; because the element type is Object, Gson reads each element as a generic map,
     * list, string, number or boolean.
     */
    @SerializedName("traits")
    @Expose
    private List<Object> traits = null;

    public String getAppProfileImageKey() {
        return appProfileImageKey;
    }

    public String getBiography() {
        return biography;
    }

    public List<CareerAward> getCareerAwards() {
        return careerAwards;
    }

    public List<CareerHistory> getCareerHistory() {
        return careerHistory;
    }

    public List<ImageData> getGallery() {
        return gallery;
    }

    public Boolean getHasVideo() {
        return hasVideo;
    }

    public String getPlayerHeadshot() {
        return playerHeadshot;
    }

    public String getPlayerHeadshotKey() {
        return playerHeadshotKey;
    }

    public PlayerSponsor getPlayerSponsorData() {
        return playerSponsorData;
    }

    public PlayerSponsor getPlayerSponsorSecondaryData() {
        return playerSponsorSecondaryData;
    }

    public String getPrimaryRetailLink() {
        return primaryRetailLink;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getProfileImageKey() {
        return profileImageKey;
    }

    public List<PlayerSponsor> getSponsorsArray() {
        return sponsorsArray;
    }

    /**
     * A null flag, as from JSON without squadCaptain, reads as false, so callers can unbox the
     * result without a null check.
     */
    public Boolean getSquadCaptain() {
        if (squadCaptain != null) return squadCaptain;
        else return false;
    }

    public String getSquadImage() {
        return squadImage;
    }

    public String getSquadImageKey() {
        return squadImageKey;
    }

    public List<Object> getTraits() {
        return traits;
    }

    /**
     * Chooses the first non-null, non-empty key in the order appProfileImageKey, squadImageKey,
     * profileImageKey. For example, with appProfileImageKey "" and squadImageKey "s1", it returns
     * "s1" even when profileImageKey is also set. It returns null when all three are null or
     * empty, and it never looks at profileImage or playerHeadshotKey.
     */
    public String getPlayerProfileImage() {
        if (appProfileImageKey != null && !appProfileImageKey.isEmpty()) {
            return appProfileImageKey;
        } else if (squadImageKey != null && !squadImageKey.isEmpty()) {
            return squadImageKey;
        } else if (profileImageKey != null && !profileImageKey.isEmpty()) {
            return profileImageKey;
        } else {
            return null;
        }
    }


    public void setAppProfileImageKey(String appProfileImageKey) {
        this.appProfileImageKey = appProfileImageKey;
    }


    public void setBiography(String biography) {
        this.biography = biography;
    }


    public void setHasVideo(Boolean hasVideo) {
        this.hasVideo = hasVideo;
    }


    public void setPlayerHeadshot(String playerHeadshot) {
        this.playerHeadshot = playerHeadshot;
    }

    public void setPlayerHeadshotKey(String playerHeadshotKey) {
        this.playerHeadshotKey = playerHeadshotKey;
    }

    public void setPlayerSponsorData(PlayerSponsor playerSponsorData) {
        this.playerSponsorData = playerSponsorData;
    }

    public void setPlayerSponsorSecondaryData(PlayerSponsor playerSponsorSecondaryData) {
        this.playerSponsorSecondaryData = playerSponsorSecondaryData;
    }

    public void setPrimaryRetailLink(String primaryRetailLink) {
        this.primaryRetailLink = primaryRetailLink;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setProfileImageKey(String profileImageKey) {
        this.profileImageKey = profileImageKey;
    }

    public void setSponsorsArray(List<PlayerSponsor> sponsorsArray) {
        this.sponsorsArray = sponsorsArray;
    }

    public void setSquadCaptain(Boolean squadCaptain) {
        this.squadCaptain = squadCaptain;
    }

    public void setSquadImage(String squadImage) {
        this.squadImage = squadImage;
    }

    public void setSquadImageKey(String squadImageKey) {
        this.squadImageKey = squadImageKey;
    }

    public void setTraits(List<Object> traits) {
        this.traits = traits;
    }
}
