/*
 * Describes one news category parsed from JSON: its name, a string ID and two integer flags. Gson
 * fills each field from its annotated key, and the getters and setters pass values through
 * unchanged.
 */
package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsCategory implements Serializable
{

    /**
     * Read as an Integer rather than a boolean, so whatever number the JSON holds is kept as is,
     * and null means the key was missing.
     */
    @Expose
    @SerializedName("hideArticlesFromNews")
    private Integer hideArticlesFromNews;
    @Expose
    @SerializedName("newsCategory")
    private String newsCategory;
    /**
     * This ID is a String, unlike the Integer ID in Competition, so compare it with equals rather
     * than numerically.
     */
    @Expose
    @SerializedName("newsCategoryID")
    private String newsCategoryID;
    @Expose
    @SerializedName("onSite")
    private Integer onSite;
    /**
     * Fixed serialization version; changing it breaks reading previously serialized copies.
     */
    private final static long serialVersionUID = 1601939625880679191L;

    /**
     * 
     * @return
     *     The hideArticlesFromNews
     */
    public Integer getHideArticlesFromNews() {
        return hideArticlesFromNews;
    }

    /**
     * 
     * @return
     *     The newsCategory
     */
    public String getNewsCategory() {
        return newsCategory;
    }

    /**
     * 
     * @return
     *     The newsCategoryID
     */
    public String getNewsCategoryID() {
        return newsCategoryID;
    }

    /**
     * 
     * @return
     *     The onSite
     */
    public Integer getOnSite() {
        return onSite;
    }

    /**
     * 
     * @param hideArticlesFromNews
     *     The hideArticlesFromNews
     */
    public void setHideArticlesFromNews(Integer hideArticlesFromNews) {
        this.hideArticlesFromNews = hideArticlesFromNews;
    }

    /**
     * 
     * @param newsCategory
     *     The newsCategory
     */
    public void setNewsCategory(String newsCategory) {
        this.newsCategory = newsCategory;
    }

    /**
     * 
     * @param newsCategoryID
     *     The newsCategoryID
     */
    public void setNewsCategoryID(String newsCategoryID) {
        this.newsCategoryID = newsCategoryID;
    }

    /**
     * 
     * @param onSite
     *     The onSite
     */
    public void setOnSite(Integer onSite) {
        this.onSite = onSite;
    }

}
