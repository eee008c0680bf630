/*
 * Gson model of the top-level video settings: branding and logos, hero text, up to four feeds,
 * FAQs, filters and the nested BrivoLix, CategoryData, LiveUpgradeData and UzStreamline blocks.
 * Most fields are filled only by deserialization and read through getters. The filter list and the
 * category list also have setters, so code can replace them after parsing. Missing object and
 * string keys stay null, and missing boolean keys stay false.
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Videos2Config {
    @SerializedName("appFeedID")
    private String appFeedID;

    @SerializedName("appFeedName")
    private String appFeedName;

    @SerializedName("brandName")
    private String brandName;

    @SerializedName("browseHeroBackgroundImageKey")
    private String browseHeroBackgroundImageKey;

    @SerializedName("browseHeroBackgroundImageMediaLibraryID")
    private String browseHeroBackgroundImageMediaLibraryID;

    @SerializedName("browseHeroMode")
    private String browseHeroMode;

    @SerializedName("browseHeroTitle")
    private String browseHeroTitle;

    /**
     * Nested objects such as this are null when their key is missing, so callers must check before
     * chaining getters.
     */
    @SerializedName("categoryData")
    private CategoryData categoryData;

    @SerializedName("fallbackImageKey")
    private String fallbackImageKey;

    @SerializedName("faqs")
    private List<FaqsItem> faqs;

    /**
     * Feed 1 has no enabled flag, unlike feeds 2 to 4, so nothing in this class can mark it off.
     */
    @SerializedName("feed1ID")
    private String feed1ID;

    @SerializedName("feed1PageName")
    private String feed1PageName;

    @SerializedName("feed1PageSlug")
    private String feed1PageSlug;

    /**
     * A primitive boolean, so an absent key reads as false and feed 2 counts as disabled. The same
     * holds for feeds 3 and 4 and for the other boolean flags.
     */
    @SerializedName("feed2Enabled")
    private boolean feed2Enabled;

    @SerializedName("feed2ID")
    private String feed2ID;

    @SerializedName("feed2PageName")
    private String feed2PageName;

    @SerializedName("feed2PageSlug")
    private String feed2PageSlug;

    @SerializedName("feed3Enabled")
    private boolean feed3Enabled;

    @SerializedName("feed3ID")
    private String feed3ID;

    @SerializedName("feed3PageName")
    private String feed3PageName;

    @SerializedName("feed3PageSlug")
    private String feed3PageSlug;

    @SerializedName("feed4Enabled")
    private boolean feed4Enabled;

    @SerializedName("feed4ID")
    private String feed4ID;

    @SerializedName("feed4PageName")
    private String feed4PageName;

    @SerializedName("feed4PageSlug")
    private String feed4PageSlug;

    /**
     * Primitive, so a missing key and an explicit false cannot be told apart.
     */
    @SerializedName("hideAdvertsFromVideos")
    private boolean hideAdvertsFromVideos;

    @SerializedName("liveUpgradeData")
    private LiveUpgradeData liveUpgradeData;

    /**
     * The light and dark logos each come as a key and a media library ID, both plain strings.
     */
    @SerializedName("logoDarkKey")
    private String logoDarkKey;

    @SerializedName("logoDarkMediaLibraryID")
    private String logoDarkMediaLibraryID;

    @SerializedName("logoLightKey")
    private String logoLightKey;

    @SerializedName("logoLightMediaLibraryID")
    private String logoLightMediaLibraryID;

    @SerializedName("brivoLix")
    private BrivoLix brivoLix;

    @SerializedName("subnavLogoIsLight")
    private boolean subnavLogoIsLight;

    @SerializedName("subnavWithLogo")
    private boolean subnavWithLogo;

    @SerializedName("supportEmail")
    private String supportEmail;

    @SerializedName("uzStreamline")
    private UzStreamline uzStreamline;

    /**
     * The element type is Videos2Filter. Gson builds the list from the generic field type, and
     * setVideoFilters can replace it after parsing.
     */
    @SerializedName("videoFilters")
    private List<Videos2Filter> videoFilters;

    private List<Videos2Category> videos2Categories;

    public String getAppFeedID() {
        return appFeedID;
    }

    public String getAppFeedName() {
        return appFeedName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrowseHeroBackgroundImageKey() {
        return browseHeroBackgroundImageKey;
    }

    public String getBrowseHeroBackgroundImageMediaLibraryID() {
        return browseHeroBackgroundImageMediaLibraryID;
    }

    public String getBrowseHeroMode() {
        return browseHeroMode;
    }

    public String getBrowseHeroTitle() {
        return browseHeroTitle;
    }

    public CategoryData getCategoryData() {
        return categoryData;
    }

    public String getFallbackImageKey() {
        return fallbackImageKey;
    }

    /**
     * Returns the parsed list itself, not a copy, so changes a caller makes are seen by every
     * other holder of this config.
     */
    public List<FaqsItem> getFaqs() {
        return faqs;
    }

    public String getFeed1ID() {
        return feed1ID;
    }

    public String getFeed1PageName() {
        return feed1PageName;
    }

    public String getFeed1PageSlug() {
        return feed1PageSlug;
    }

    public String getFeed2ID() {
        return feed2ID;
    }

    public String getFeed2PageName() {
        return feed2PageName;
    }

    public String getFeed2PageSlug() {
        return feed2PageSlug;
    }

    public String getFeed3ID() {
        return feed3ID;
    }

    public String getFeed3PageName() {
        return feed3PageName;
    }

    public String getFeed3PageSlug() {
        return feed3PageSlug;
    }

    public String getFeed4ID() {
        return feed4ID;
    }

    public String getFeed4PageName() {
        return feed4PageName;
    }

    public String getFeed4PageSlug() {
        return feed4PageSlug;
    }

    public LiveUpgradeData getLiveUpgradeData() {
        return liveUpgradeData;
    }

    public String getLogoDarkKey() {
        return logoDarkKey;
    }

    public String getLogoDarkMediaLibraryID() {
        return logoDarkMediaLibraryID;
    }

    public String getLogoLightKey() {
        return logoLightKey;
    }

    public String getLogoLightMediaLibraryID() {
        return logoLightMediaLibraryID;
    }

    public BrivoLix getBrivoLix() {
        return brivoLix;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public UzStreamline getUzStreamline() {
        return uzStreamline;
    }

    public List<Videos2Filter> getVideoFilters() {
        return videoFilters;
    }

    public List<Videos2Category> getVideos2Categories() {
        return videos2Categories;
    }

    /**
     * Flags for feeds 2 to 4 are read separately from their ID, name and slug getters, which
     * return whatever was parsed even when the flag is false.
     */
    public boolean isFeed2Enabled() {
        return feed2Enabled;
    }

    public boolean isFeed3Enabled() {
        return feed3Enabled;
    }

    public boolean isFeed4Enabled() {
        return feed4Enabled;
    }

    public boolean isHideAdvertsFromVideos() {
        return hideAdvertsFromVideos;
    }

    public boolean isSubnavLogoIsLight() {
        return subnavLogoIsLight;
    }

    public boolean isSubnavWithLogo() {
        return subnavWithLogo;
    }

    /**
     * Replaces the reference outright; the passed list is kept, not copied.
     */
    public void setVideoFilters(List<Videos2Filter> videoFilters) {
        this.videoFilters = videoFilters;
    }

    /**
     * Stores the given list as is; passing null clears the categories, and getVideos2Categories
     * then returns null.
     */
    public void setVideos2Categories(List<Videos2Category> videos2Categories) {
        this.videos2Categories = videos2Categories;
    }
}
