/*
 * Holds one social-media link entry that Gson reads from JSON: an admin name, a category, a
 * handle, icon references, an id and the link itself. Each value is kept as a string with a plain
 * getter and setter, and nothing is checked.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialLink  {

    @SerializedName("adminName")
    @Expose
    private String adminName;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("handle")
    @Expose
    private String handle;
    /**
     * The JSON key is iconImageKey, but the field and its accessors are named iconKey. The Java
     * field can be renamed without changing parsing, but the annotation value must match the
     * payload key.
     */
    @SerializedName("iconImageKey")
    @Expose
    private String iconKey;
    @SerializedName("iconMediaLibraryID")
    @Expose
    private String iconMediaLibraryID;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("link")
    @Expose
    private String link;
    private final static long serialVersionUID = -636600751750627038L;

    public String getAdminName() {
        return adminName;
    }

    public String getCategory() {
        return category;
    }

    public String getHandle() {
        return handle;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getIconMediaLibraryID() {
        return iconMediaLibraryID;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public void setIconMediaLibraryID(String iconMediaLibraryID) {
        this.iconMediaLibraryID = iconMediaLibraryID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
