/*
 * Models one news post as mapped from JSON by Gson: titles, slugs, summary, author, categories,
 * status, timestamps and keywords. It also holds the NewsContent rows that make up the body, tag
 * data and three ImageData images. Only two methods add logic. getImageByScreenSize picks the
 * small hero image for small screens when one exists and otherwise the main image, and
 * usesSmallImage reports the same decision so a caller can tell which one it got. featuredImageId
 * is the one field not tied to a JSON key by annotation.
 */
package io.velbetia.gamechanger.models.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class News implements Serializable {

    /**
     * Changing this ID makes News objects serialized earlier unreadable by Java deserialization.
     */
    private static final long serialVersionUID = 8183948916664461340L;
    /**
     * cardStyle and entitlement are stored as raw strings, and no values are checked here.
     */
    @Expose
    @SerializedName("cardStyle")
    private String cardStyle;
    /**
     * The post body as ordered rows. It is null when the JSON has no content key, so check before
     * iterating.
     */
    @Expose
    @SerializedName("content")
    private List<NewsContent> content = null;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("entitlement")
    private String entitlement;
    /**
     * There are three separate images. heroSmallImageData serves small-screen detail views, and
     * imageData is the main image and fallback. listingImageData is not used by the selection
     * methods here, and any of the three may be null.
     */
    @Expose
    @SerializedName("heroSmallImageData")
    private ImageData heroSmallImageData;
    @Expose
    @SerializedName("imageData")
    private ImageData imageData;
    @Expose
    @SerializedName("keywords")
    private String keywords;
    @Expose
    @SerializedName("legacyPostSlug")
    private String legacyPostSlug;
    @Expose
    @SerializedName("listingImageData")
    private ImageData listingImageData;
    /**
     * A plain string ID, separate from the mediaLibraryID inside each ImageData; nothing here
     * keeps them in step.
     */
    @Expose
    @SerializedName("mediaLibraryID")
    private String mediaLibraryID;
    @Expose
    @SerializedName("metaTitle")
    private String metaTitle;
    @Expose
    @SerializedName("newsCategory")
    private String newsCategory;
    @Expose
    @SerializedName("newsCategoryID")
    private String newsCategoryID;
    @Expose
    @SerializedName("postAuthor")
    private String postAuthor;
    /**
     * The list of categories and the single postCategory and postCategoryName strings are all
     * read. They are independent fields, and no getter derives one from another.
     */
    @Expose
    @SerializedName("postCategories")
    private List<String> postCategories = null;
    @Expose
    @SerializedName("postCategory")
    private String postCategory;
    @Expose
    @SerializedName("postCategoryName")
    private String postCategoryName;
    @Expose
    @SerializedName("postID")
    private String postID;
    @Expose
    @SerializedName("postIcon")
    private String postIcon;
    @Expose
    @SerializedName("postSlug")
    private String postSlug;
    @Expose
    @SerializedName("postStatus")
    private String postStatus;
    @Expose
    @SerializedName("postSummary")
    private String postSummary;
    @Expose
    @SerializedName("postTitle")
    private String postTitle;
    /**
     * Dates stay as the JSON strings; no parsing or time zone handling happens in this class.
     */
    @Expose
    @SerializedName("publishedDateTime")
    private String publishedDateTime;
    @Expose
    @SerializedName("savedTimestamp")
    private String savedTimestamp;
    @Expose
    @SerializedName("tagsData")
    private TagsData tagsData;
    private String featuredImageId;

    public String getCardStyle() {
        return cardStyle;
    }

    public List<NewsContent> getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getEntitlement() {
        return entitlement;
    }

    /**
     * Returns null unless setFeaturedImageId was called or Gson filled the field.
     */
    public String getFeaturedImageId() {
        return featuredImageId;
    }

    public ImageData getHeroSmallImageData() {
        return heroSmallImageData;
    }

    /**
     * Get the image that suits the screen size
     *
     * @param largeScreen true for large detail view, false for small details view
     * @return the image data or null
     */
    public ImageData getImageByScreenSize(boolean largeScreen) {
        // With largeScreen false and a hero image present, the hero is returned. With largeScreen
        // false and no hero, or with largeScreen true, imageData is returned, and it may itself be
        // null. This condition must match usesSmallImage.
        if (!largeScreen && heroSmallImageData != null) {
            return heroSmallImageData;
        } else {
            return imageData;
        }
    }

    public ImageData getImageData() {
        return imageData;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLegacyPostSlug() {
        return legacyPostSlug;
    }

    public ImageData getListingImageData() {
        return listingImageData;
    }

    public String getMediaLibraryID() {
        return mediaLibraryID;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public String getNewsCategory() {
        return newsCategory;
    }

    public String getNewsCategoryID() {
        return newsCategoryID;
    }

    public String getPostAuthor() {
        return postAuthor;
    }

    public List<String> getPostCategories() {
        return postCategories;
    }

    public String getPostCategory() {
        return postCategory;
    }

    public String getPostCategoryName() {
        return postCategoryName;
    }

    public String getPostID() {
        return postID;
    }

    public String getPostIcon() {
        return postIcon;
    }

    public String getPostSlug() {
        return postSlug;
    }

    public String getPostStatus() {
        return postStatus;
    }

    public String getPostSummary() {
        return postSummary;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPublishedDateTime() {
        return publishedDateTime;
    }

    public String getSavedTimestamp() {
        return savedTimestamp;
    }

    public TagsData getTagsData() {
        return tagsData;
    }

    public void setCardStyle(String cardStyle) {
        this.cardStyle = cardStyle;
    }

    /**
     * Stores the caller's list without copying.
     */
    public void setContent(List<NewsContent> content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setFeaturedImageId(String featuredImageId) {
        this.featuredImageId = featuredImageId;
    }

    public void setHeroSmallImageData(ImageData heroSmallImageData) {
        this.heroSmallImageData = heroSmallImageData;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLegacyPostSlug(String legacyPostSlug) {
        this.legacyPostSlug = legacyPostSlug;
    }

    public void setListingImageData(ImageData listingImageData) {
        this.listingImageData = listingImageData;
    }

    public void setMediaLibraryID(String mediaLibraryID) {
        this.mediaLibraryID = mediaLibraryID;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public void setNewsCategory(String newsCategory) {
        this.newsCategory = newsCategory;
    }

    public void setNewsCategoryID(String newsCategoryID) {
        this.newsCategoryID = newsCategoryID;
    }

    public void setPostAuthor(String postAuthor) {
        this.postAuthor = postAuthor;
    }

    public void setPostCategories(List<String> postCategories) {
        this.postCategories = postCategories;
    }

    public void setPostCategory(String postCategory) {
        this.postCategory = postCategory;
    }

    public void setPostCategoryName(String postCategoryName) {
        this.postCategoryName = postCategoryName;
    }

    public void setPostID(String postID) {
        this.postID = postID;
    }

    public void setPostIcon(String postIcon) {
        this.postIcon = postIcon;
    }

    public void setPostSlug(String postSlug) {
        this.postSlug = postSlug;
    }

    public void setPostStatus(String postStatus) {
        this.postStatus = postStatus;
    }

    public void setPostSummary(String postSummary) {
        this.postSummary = postSummary;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setPublishedDateTime(String publishedDateTime) {
        this.publishedDateTime = publishedDateTime;
    }

    public void setSavedTimestamp(String savedTimestamp) {
        this.savedTimestamp = savedTimestamp;
    }

    public void setTagsData(TagsData tagsData) {
        this.tagsData = tagsData;
    }

    /**
     * True exactly when getImageByScreenSize takes its hero branch for the same argument. It is
     * false for any large screen or when the hero image is null, so keep both conditions
     * identical.
     */
    public boolean usesSmallImage(boolean largeScreen) {
        return !largeScreen && heroSmallImageData != null;
    }
}
