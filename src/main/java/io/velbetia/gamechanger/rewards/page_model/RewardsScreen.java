/*
 * Top-level model of the rewards screen that Gson fills from JSON. It holds display currency
 * settings, three sets of hero message and button text, logo and account link values, a
 * point-to-cash rate, and the page's rows as a list of RewardsPageDatum, each with its own list of
 * RowData. Values go in through Gson or the setters and come out through the getters unchanged; no
 * method derives a value or checks one against another. Every mapped field is a nullable object
 * type, so any key missing from the JSON reads back as null.
 */
package io.velbetia.gamechanger.rewards.page_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RewardsScreen implements Serializable
{
    /**
     * Serialization version number. Java serialization also writes the nested rows, which works
     * because RewardsPageDatum and RowData are Serializable and Gson's default List is ArrayList.
     */
    private static final long serialVersionUID = -7537933556666149061L;
    /**
     * displayCurrency and displayCurrencySymbol are separate strings; nothing ties the symbol to
     * the currency, so each must be set on its own.
     */
    @SerializedName("displayCurrency")
    @Expose
    private String displayCurrency;
    @SerializedName("displayCurrencySymbol")
    @Expose
    private String displayCurrencySymbol;
    @SerializedName("displayType")
    @Expose
    private String displayType;
    /**
     * The hero fields come in sets named for three user states (active, not logged in, requires
     * activating), matching the target names in RewardsPageDatum. Only the requires-activating set
     * has a URL, and no code here chooses which set to show.
     */
    @SerializedName("heroActiveButtonText")
    @Expose
    private String heroActiveButtonText;
    @SerializedName("heroActiveMessage")
    @Expose
    private String heroActiveMessage;
    @SerializedName("heroNotLoggedInButtonText")
    @Expose
    private String heroNotLoggedInButtonText;
    @SerializedName("heroNotLoggedInMessage")
    @Expose
    private String heroNotLoggedInMessage;
    @SerializedName("heroRequiresActivatingButtonText")
    @Expose
    private String heroRequiresActivatingButtonText;
    @SerializedName("heroRequiresActivatingButtonUrl")
    @Expose
    private String heroRequiresActivatingButtonUrl;
    @SerializedName("heroRequiresActivatingMessage")
    @Expose
    private String heroRequiresActivatingMessage;
    /**
     * Double rather than double, so a missing key is null; unboxing it for arithmetic such as
     * points * rate throws NullPointerException. Nothing here bounds the value, so zero or
     * negative rates pass through unchanged.
     */
    @SerializedName("pointCashConversionRate")
    @Expose
    private Double pointCashConversionRate;
    /**
     * rewardsAccountUrl and heroRequiresActivatingButtonUrl are plain strings; there is no URL
     * parsing or validation here.
     */
    @SerializedName("rewardsAccountUrl")
    @Expose
    private String rewardsAccountUrl;
    @SerializedName("rewardsLogoID")
    @Expose
    private String rewardsLogoID;
    @SerializedName("rewardsLogoKey")
    @Expose
    private String rewardsLogoKey;
    /**
     * Null when the key is absent, not an empty list. The getter hands back this same list, so
     * edits made through it change the screen object.
     */
    @SerializedName("rewardsPageData")
    @Expose
    private List<RewardsPageDatum> rewardsPageData = null;
    @SerializedName("rewardsPageName")
    @Expose
    private String rewardsPageName;

    public String getDisplayCurrency() {
        return displayCurrency;
    }

    public String getDisplayCurrencySymbol() {
        return displayCurrencySymbol;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getHeroActiveButtonText() {
        return heroActiveButtonText;
    }

    public String getHeroActiveMessage() {
        return heroActiveMessage;
    }

    public String getHeroNotLoggedInButtonText() {
        return heroNotLoggedInButtonText;
    }

    public String getHeroNotLoggedInMessage() {
        return heroNotLoggedInMessage;
    }

    public String getHeroRequiresActivatingButtonText() {
        return heroRequiresActivatingButtonText;
    }

    public String getHeroRequiresActivatingButtonUrl() {
        return heroRequiresActivatingButtonUrl;
    }

    public String getHeroRequiresActivatingMessage() {
        return heroRequiresActivatingMessage;
    }

    public Double getPointCashConversionRate() {
        return pointCashConversionRate;
    }

    public String getRewardsAccountUrl() {
        return rewardsAccountUrl;
    }

    public String getRewardsLogoID() {
        return rewardsLogoID;
    }

    public String getRewardsLogoKey() {
        return rewardsLogoKey;
    }

    public List<RewardsPageDatum> getRewardsPageData() {
        return rewardsPageData;
    }

    public String getRewardsPageName() {
        return rewardsPageName;
    }

    public void setDisplayCurrency(String displayCurrency) {
        this.displayCurrency = displayCurrency;
    }

    public void setDisplayCurrencySymbol(String displayCurrencySymbol) {
        this.displayCurrencySymbol = displayCurrencySymbol;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setHeroActiveButtonText(String heroActiveButtonText) {
        this.heroActiveButtonText = heroActiveButtonText;
    }

    public void setHeroActiveMessage(String heroActiveMessage) {
        this.heroActiveMessage = heroActiveMessage;
    }

    public void setHeroNotLoggedInButtonText(String heroNotLoggedInButtonText) {
        this.heroNotLoggedInButtonText = heroNotLoggedInButtonText;
    }

    public void setHeroNotLoggedInMessage(String heroNotLoggedInMessage) {
        this.heroNotLoggedInMessage = heroNotLoggedInMessage;
    }

    public void setHeroRequiresActivatingButtonText(String heroRequiresActivatingButtonText) {
        this.heroRequiresActivatingButtonText = heroRequiresActivatingButtonText;
    }

    public void setHeroRequiresActivatingButtonUrl(String heroRequiresActivatingButtonUrl) {
        this.heroRequiresActivatingButtonUrl = heroRequiresActivatingButtonUrl;
    }

    public void setHeroRequiresActivatingMessage(String heroRequiresActivatingMessage) {
        this.heroRequiresActivatingMessage = heroRequiresActivatingMessage;
    }

    public void setPointCashConversionRate(Double pointCashConversionRate) {
        this.pointCashConversionRate = pointCashConversionRate;
    }

    public void setRewardsAccountUrl(String rewardsAccountUrl) {
        this.rewardsAccountUrl = rewardsAccountUrl;
    }

    public void setRewardsLogoID(String rewardsLogoID) {
        this.rewardsLogoID = rewardsLogoID;
    }

    public void setRewardsLogoKey(String rewardsLogoKey) {
        this.rewardsLogoKey = rewardsLogoKey;
    }

    public void setRewardsPageData(List<RewardsPageDatum> rewardsPageData) {
        this.rewardsPageData = rewardsPageData;
    }

    public void setRewardsPageName(String rewardsPageName) {
        this.rewardsPageName = rewardsPageName;
    }

}
