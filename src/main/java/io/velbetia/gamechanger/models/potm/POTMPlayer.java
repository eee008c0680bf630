/*
 * Gson model for one player in a player-of-the-match vote: identity and names, shirt number,
 * position and formation slot, captaincy, images, and the vote count and share. It also carries
 * one field that the JSON mapping does not name. That field records the user's own choice in the
 * app, set through its setter. The object is Serializable with a fixed version id, so a player
 * list can be passed along with its vote.
 */
package io.velbetia.gamechanger.models.potm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class POTMPlayer implements Serializable {

    private static final long serialVersionUID = 394592953342400779L;

    @SerializedName("playerID")
    @Expose
    private String playerID;

    @SerializedName("position")
    @Expose
    private String position;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("surname")
    @Expose
    private String surname;

    @SerializedName("knownName")
    @Expose
    private String knownName;

    /**
     * Text rather than a number, so it keeps any leading zeros or non-digit values exactly as
     * received.
     */
    @SerializedName("shirtNumber")
    @Expose
    private String shirtNumber;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("captain")
    @Expose
    private Boolean captain;

    /**
     * formationPlace is the slot as text, and formationPlaceOrder is the integer used to order
     * slots; both are null when absent.
     */
    @SerializedName("formationPlace")
    @Expose
    private String formationPlace;

    @SerializedName("formationPlaceOrder")
    @Expose
    private Integer formationPlaceOrder;

    /**
     * Typed Object, so Gson yields a string, map or null depending on the JSON value, and callers
     * must check the runtime type before use.
     */
    @SerializedName("profileImage")
    @Expose
    private Object profileImage;

    @SerializedName("playerHeadshot")
    @Expose
    private Object playerHeadshot;

    /**
     * Boxed Integer, so a missing value is null rather than 0; check it before doing arithmetic.
     */
    @SerializedName("votes")
    @Expose
    private Integer votes;

    /**
     * Integer, so the share is a whole percentage as sent, and nothing here recomputes it from
     * votes.
     */
    @SerializedName("votePercent")
    @Expose
    private Integer votePercent;

    private String isSelected;

    public Boolean getCaptain() {
        return captain;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFormationPlace() {
        return formationPlace;
    }

    public Integer getFormationPlaceOrder() {
        return formationPlaceOrder;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public String getKnownName() {
        return knownName;
    }

    public Object getPlayerHeadshot() {
        return playerHeadshot;
    }

    public String getPlayerID() {
        return playerID;
    }

    public String getPosition() {
        return position;
    }

    public Object getProfileImage() {
        return profileImage;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getSurname() {
        return surname;
    }

    public Integer getVotePercent() {
        return votePercent;
    }

    public Integer getVotes() {
        return votes;
    }

    public void setCaptain(Boolean captain) {
        this.captain = captain;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFormationPlace(String formationPlace) {
        this.formationPlace = formationPlace;
    }

    public void setFormationPlaceOrder(Integer formationPlaceOrder) {
        this.formationPlaceOrder = formationPlaceOrder;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setKnownName(String knownName) {
        this.knownName = knownName;
    }

    public void setPlayerHeadshot(Object playerHeadshot) {
        this.playerHeadshot = playerHeadshot;
    }

    public void setPlayerID(String playerID) {
        this.playerID = playerID;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProfileImage(Object profileImage) {
        this.profileImage = profileImage;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setVotePercent(Integer votePercent) {
        this.votePercent = votePercent;
    }

    public void setVotes(Integer votes) {
        this.votes = votes;
    }
}
