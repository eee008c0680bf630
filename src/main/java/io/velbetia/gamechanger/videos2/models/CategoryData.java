/*
 * Gson model for the category page settings: six string fields filled from matching JSON keys and
 * read only through getters, each null when its key is absent.
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.annotations.SerializedName;

public class CategoryData {
    @SerializedName("heroImageKey")
    private String heroImageKey;

    @SerializedName("heroImageMediaLibraryID")
    private String heroImageMediaLibraryID;

    /**
     * A free string; this class checks no set of allowed values.
     */
    @SerializedName("heroMode")
    private String heroMode;

    @SerializedName("metaDescription")
    private String metaDescription;

    @SerializedName("pageTitle")
    private String pageTitle;

    /**
     * Kept as a raw string; nothing here parses or validates its contents.
     */
    @SerializedName("schema")
    private String schema;

    public String getHeroImageKey() {
        return heroImageKey;
    }

    public String getHeroImageMediaLibraryID() {
        return heroImageMediaLibraryID;
    }

    public String getHeroMode() {
        return heroMode;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getSchema() {
        return schema;
    }
}
