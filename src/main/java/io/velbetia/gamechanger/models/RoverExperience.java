/*
 * Holds one record with an ID, title, link, reward point count, added timestamp and a nested
 * ImageData object, as Gson maps them from camelCase JSON keys. Values pass in and out unchanged
 * through getters and setters. Nothing is parsed or validated.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.models.news.ImageData;

import java.io.Serializable;

public class RoverExperience implements Serializable {

    @SerializedName("roverID")
    @Expose
    private String roverID;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("rewardPointsValue")
    @Expose
    private Integer rewardPointsValue;
    @SerializedName("addedUTCDateTime")
    @Expose
    private String addedUTCDateTime;
    /**
     * Gson builds this from a nested JSON object under "imageData" and leaves it null when the key
     * is absent. Java serialization of an instance with a non-null imageData succeeds only if
     * ImageData is itself Serializable.
     */
    @SerializedName("imageData")
    @Expose
    private ImageData imageData;
    private final static long serialVersionUID = 8456558676930053659L;

    public String getAddedUTCDateTime() {
        return addedUTCDateTime;
    }

    /**
     * May return null, so callers reading image details must check first.
     */
    public ImageData getImageData() {
        return imageData;
    }

    public Integer getRewardPointsValue() {
        return rewardPointsValue;
    }

    public String getRoverID() {
        return roverID;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAddedUTCDateTime(String addedUTCDateTime) {
        this.addedUTCDateTime = addedUTCDateTime;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    public void setRewardPointsValue(Integer rewardPointsValue) {
        this.rewardPointsValue = rewardPointsValue;
    }

    public void setRoverID(String roverID) {
        this.roverID = roverID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
