/*
 * Holds one purchased-ticket summary as Gson reads it from JSON. It is Serializable so it can
 * travel in an Intent or Bundle. Each annotated field is bound to an exact JSON key by
 * @SerializedName. @Expose marks the field for a Gson that only maps exposed fields.
 * matchedProduct has neither annotation; it is filled in code through setMatchedProduct.
 */
package io.velbetia.gamechanger.ticketing.fortress.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AggregatedTicketInfo implements Serializable
{

    @SerializedName("accountID")
    @Expose
    private String accountID;
    /**
     * The JSON key keeps its underscore ("awayTeamLogo_URL"). Gson matches keys by exact spelling,
     * so a key that differs leaves the field null without any error.
     */
    @SerializedName("awayTeamLogo_URL")
    @Expose
    private String awayTeamLogoURL;
    @SerializedName("eventTypeID")
    @Expose
    private Integer eventTypeID;
    @SerializedName("gameNumber")
    @Expose
    private Integer gameNumber;
    @SerializedName("homeTeamLogo_URL")
    @Expose
    private String homeTeamLogoURL;

    // The Fortress Product that matches this ticket's product code
    private FortressProduct matchedProduct;

    @SerializedName("numberOfTicketsPurchased")
    @Expose
    private Integer numberOfTicketsPurchased;
    /**
     * The "prD_" keys match those in FortressProduct, so the two objects can be compared field by
     * field.
     */
    @SerializedName("prD_Teams")
    @Expose
    private String prDTeams;
    @SerializedName("prD_Title")
    @Expose
    private String prDTitle;
    @SerializedName("prD_ValidDate")
    @Expose
    private String prDValidDate;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    @SerializedName("ticketOrderNumber")
    @Expose
    private String ticketOrderNumber;
    /**
     * A JSON number with a fraction is read as is. Null means the key was missing.
     */
    @SerializedName("totalSpentOnUpgrades")
    @Expose
    private Double totalSpentOnUpgrades;
    /**
     * Fixed so that serialized copies stay readable while the class changes, as long as this value
     * is left alone.
     */
    private final static long serialVersionUID = -4069723647484778037L;

    public String getAccountID() {
        return accountID;
    }

    public String getAwayTeamLogoURL() {
        return awayTeamLogoURL;
    }

    public Integer getEventTypeID() {
        return eventTypeID;
    }

    public Integer getGameNumber() {
        return gameNumber;
    }

    public String getHomeTeamLogoURL() {
        return homeTeamLogoURL;
    }

    public FortressProduct getMatchedProduct() {
        return matchedProduct;
    }

    public Integer getNumberOfTicketsPurchased() {
        return numberOfTicketsPurchased;
    }

    public String getPrDTeams() {
        return prDTeams;
    }

    public String getPrDTitle() {
        return prDTitle;
    }

    public String getPrDValidDate() {
        return prDValidDate;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getTicketOrderNumber() {
        return ticketOrderNumber;
    }

    public Double getTotalSpentOnUpgrades() {
        return totalSpentOnUpgrades;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setAwayTeamLogoURL(String awayTeamLogoURL) {
        this.awayTeamLogoURL = awayTeamLogoURL;
    }

    public void setEventTypeID(Integer eventTypeID) {
        this.eventTypeID = eventTypeID;
    }

    public void setGameNumber(Integer gameNumber) {
        this.gameNumber = gameNumber;
    }

    public void setHomeTeamLogoURL(String homeTeamLogoURL) {
        this.homeTeamLogoURL = homeTeamLogoURL;
    }

    /**
     * A FortressProduct set here is serialized along with the ticket, which works only because
     * FortressProduct is itself Serializable.
     */
    public void setMatchedProduct(FortressProduct matchedProduct) {
        this.matchedProduct = matchedProduct;
    }

    public void setNumberOfTicketsPurchased(Integer numberOfTicketsPurchased) {
        this.numberOfTicketsPurchased = numberOfTicketsPurchased;
    }

    public void setPrDTeams(String prDTeams) {
        this.prDTeams = prDTeams;
    }

    public void setPrDTitle(String prDTitle) {
        this.prDTitle = prDTitle;
    }

    public void setPrDValidDate(String prDValidDate) {
        this.prDValidDate = prDValidDate;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setTicketOrderNumber(String ticketOrderNumber) {
        this.ticketOrderNumber = ticketOrderNumber;
    }

    public void setTotalSpentOnUpgrades(Double totalSpentOnUpgrades) {
        this.totalSpentOnUpgrades = totalSpentOnUpgrades;
    }

}
