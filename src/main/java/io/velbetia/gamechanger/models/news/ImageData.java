/*
 * Describes a stored image as returned in JSON. It carries storage details such as bucket, ETag,
 * key and location, plus library metadata like name, status, tags and a saved timestamp. News
 * holds several of these for its hero, main and listing images. Two fields accept alternate JSON
 * names, so the same class can read image objects whose key and ID are spelled differently.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class ImageData implements Serializable {

    private static final long serialVersionUID = -1982215584790054509L;

    /**
     * JSON keys are case-sensitive. Bucket, ETag and Location start with capitals, unlike the
     * other keys.
     */
    @Expose
    @SerializedName("Bucket")
    private String bucket;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("ETag")
    private String eTag;

    @Expose
    @SerializedName("fileType")
    private String fileType;

    /**
     * Reads from key, imageKey or crestDefaultKey, but Gson writes it back only as key. If more
     * than one of these names is in the same object, the one Gson meets last wins.
     */
    @Expose
    @SerializedName(alternate = {"imageKey", "crestDefaultKey"}, value = "key")
    private String key;

    @Expose
    @SerializedName("Location")
    private String location;

    /**
     * Reads mediaLibraryID or imageID and always serializes as mediaLibraryID.
     */
    @Expose
    @SerializedName(alternate = "imageID", value = "mediaLibraryID")
    private String mediaLibraryID;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("savedTimestamp")
    private String savedTimestamp;

    @Expose
    @SerializedName("searchString")
    private String searchString;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Typed as List<Object>, so Gson fills it with whatever JSON values it finds, such as strings,
     * numbers (as Double) or maps, and callers must cast.
     */
    @Expose
    @SerializedName("tags")
    private List<Object> tags = null;

    public String getBucket() {
        return bucket;
    }

    public String getDescription() {
        return description;
    }

    public String getETag() {
        return eTag;
    }

    public String getFileType() {
        return fileType;
    }

    public String getKey() {
        return key;
    }

    public String getLocation() {
        return location;
    }

    public String getMediaLibraryID() {
        return mediaLibraryID;
    }

    public String getName() {
        return name;
    }

    public String getSavedTimestamp() {
        return savedTimestamp;
    }

    public String getSearchString() {
        return searchString;
    }

    public String getStatus() {
        return status;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMediaLibraryID(String mediaLibraryID) {
        this.mediaLibraryID = mediaLibraryID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSavedTimestamp(String savedTimestamp) {
        this.savedTimestamp = savedTimestamp;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

}
