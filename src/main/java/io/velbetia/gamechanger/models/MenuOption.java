package io.velbetia.gamechanger.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson data object describing one menu entry and its look.
 */
public class MenuOption implements Serializable
{

    @Expose
    @SerializedName("activity")
    private String activity;
    @Expose
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @Expose
    @SerializedName("backgroundImage")
    private String backgroundImage;
    @Expose
    @SerializedName("facebookPage")
    private String facebookPage;
    @Expose
    @SerializedName("fragment")
    private String fragment;
    /**
     * Primitive, so a missing "hero" key reads as false rather than null.
     */
    @Expose
    @SerializedName("hero")
    private boolean hero;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("link")
    private String link;
    /**
     * Boxed, unlike hero, so a missing "mini" key leaves null; unboxing getMini() without a check
     * throws.
     */
    @Expose
    @SerializedName("mini")
    private Boolean mini;
    @Expose
    @SerializedName("pageSlug")
    private String pageSlug;
    @Expose
    @SerializedName("tab")
    private String tab;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Fixed so that serialized instances stay readable after fields are added or reordered.
     */
    private final static long serialVersionUID = -7615803936350784951L;

    /**
     * 
     * @return
     *     The activity
     */
    public String getActivity() {
        return activity;
    }

    /**
     * 
     * @return
     *     The backgroundColor
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * 
     * @return
     *     The backgroundImage
     */
    public String getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * 
     * @return
     *     The facebookPage
     */
    public String getFacebookPage() {
        return facebookPage;
    }

    /**
     * 
     * @return
     *     The fragment
     */
    public String getFragment() {
        return fragment;
    }

    /**
     * 
     * @return
     *     The icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 
     * @return
     *     The link
     */
    public String getLink() {
        return link;
    }

    /**
     * 
     * @return
     *     The mini
     */
    public Boolean getMini() {
        return mini;
    }

    /**
     * 
     * @return
     *     The pageSlug
     */
    public String getPageSlug() {
        return pageSlug;
    }

    /**
     * 
     * @return
     *     The tab
     */
    public String getTab() {
        return tab;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The hero
     */
    public boolean isHero() {
        return hero;
    }

    /**
     * 
     * @param activity
     *     The activity
     */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    /**
     * 
     * @param backgroundColor
     *     The backgroundColor
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * 
     * @param backgroundImage
     *     The backgroundImage
     */
    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    /**
     * 
     * @param facebookPage
     *     The facebookPage
     */
    public void setFacebookPage(String facebookPage) {
        this.facebookPage = facebookPage;
    }

    /**
     * 
     * @param fragment
     *     The fragment
     */
    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    /**
     * 
     * @param hero
     *     The hero
     */
    public void setHero(boolean hero) {
        this.hero = hero;
    }

    /**
     * 
     * @param icon
     *     The icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * 
     * @param link
     *     The link
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * 
     * @param mini
     *     The mini
     */
    public void setMini(Boolean mini) {
        this.mini = mini;
    }

    /**
     * 
     * @param pageSlug
     *     The pageSlug
     */
    public void setPageSlug(String pageSlug) {
        this.pageSlug = pageSlug;
    }

    /**
     * 
     * @param tab
     *     The tab
     */
    public void setTab(String tab) {
        this.tab = tab;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
