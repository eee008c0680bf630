/*
 * Models one squad player parsed from JSON by Gson, with nested profile data, stats and stat
 * groups, and adds display helpers on top of the plain accessors. getPlayerName and getDisplayName
 * choose between the known name and the first name and surname, while the static setPlayerName and
 * setPlayerImage push a player into a TextView or ImageView. setPlayerImage reads the squad image
 * key from the nested profile data, so it shows only the placeholder until that object and its key
 * are present. Gson writes the fields directly, so the accessors run only when other code calls
 * them.
 */
package io.velbetia.gamechanger.models;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;

import java.io.Serializable;

public class Player implements Serializable
{

    @Expose
    @SerializedName("birthPlace")
    private String birthPlace;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("height")
    private String height;
    @Expose
    @SerializedName("imageSrc")
    private String imageSrc;
    @Expose
    @SerializedName("importUTCDateTime")
    private String importUTCDateTime;
    /**
     * Primitive float, so it reads 0 when the key is absent. A float keeps about seven significant
     * digits: a timestamp of 1500000001 is stored as 1500000000, because floats in that range are
     * spaced 128 apart.
     */
    @Expose
    @SerializedName("importUTCTimestamp")
    private float importUTCTimestamp;
    @Expose
    @SerializedName("joinDate")
    private String joinDate;
    @Expose
    @SerializedName("knownName")
    private String knownName;
    @Expose
    @SerializedName("leaveDate")
    private String leaveDate;
    /**
     * Nullable Boolean so a missing key can be told apart from false; getLoan folds null into
     * false.
     */
    @Expose
    @SerializedName("loan")
    private Boolean loan;
    @Expose
    @SerializedName("onLoanFrom")
    private String onLoanFrom;
    @Expose
    @SerializedName("playerID")
    private String playerID;
    @Expose
    @SerializedName("playerProfileData")
    private PlayerProfileData playerProfileData;
    @Expose
    @SerializedName("playerStats")
    private PlayerStats playerStats;
    @Expose
    @SerializedName("position")
    private String position;
    /**
     * The JSON key is statGroups, but the field and its accessors are named positionStats.
     */
    @Expose
    @SerializedName("statGroups")
    private StatGroups positionStats;
    @Expose
    @SerializedName("preferredFoot")
    private String preferredFoot;
    @Expose
    @SerializedName("published")
    private Integer published;
    @Expose
    @SerializedName("realPosition")
    private String realPosition;
    @Expose
    @SerializedName("realPositionSide")
    private String realPositionSide;
    /**
     * Primitive boolean, so a missing key leaves it false.
     */
    @Expose
    @SerializedName("selectedForPredication")
    private boolean selectedForPredication;
    @Expose
    @SerializedName("shirtNumber")
    private String shirtNumber;
    /**
     * Numeric counterpart to the String shirtNumber; null when the key is absent.
     */
    @Expose
    @SerializedName("shirtNumberOrder")
    private Integer shirtNumberOrder;
    @Expose
    @SerializedName("surname")
    private String surname;
    @Expose
    @SerializedName("weight")
    private String weight;
    /**
     * Fixed serialization version; the nested PlayerProfileData, PlayerStats and StatGroups
     * objects must also be Serializable whenever they are non-null, or serializing a Player fails.
     */
    private final static long serialVersionUID = -9199703257839316576L;

    /**
     *
     * @return
     *     The loan
     */
    public Boolean getLoan() {
        // Null becomes false, so callers never see null: an unset loan and an explicit false both
        // return false.
        if (loan != null) {
            return loan;
        } else {
            return false;
        }

    }

    /**
     * Takes an Integer and widens it to float; a null argument throws NullPointerException from
     * floatValue. Gson does not call this setter when parsing, because it assigns the field
     * directly.
     */
    public void setImportUTCTimestamp (Integer utcTimestamp) {
        importUTCTimestamp = utcTimestamp.floatValue();
    }

    /**
     * Requires a non-null imgView and player; a player without profile data or without a squad
     * image key gets only the placeholder.
     */
    public static void setPlayerImage (ImageView imgView, Player player) {

            // The placeholder is set first so that the early return below still replaces any image
            // the view showed before.
            imgView.setImageResource(R.drawable.squad_placeholder);

        // The short-circuit || checks the profile data before calling getSquadImageKey on it,
        // which avoids a NullPointerException when the profile data is absent.
        if ( player.getPlayerProfileData() == null ||
             player.getPlayerProfileData().getSquadImageKey() == null )
        {
            return;
        }

        // Builds the URL by appending the key to IMAGE_HANDLER_URL with no separator added, so any
        // needed slash must already be in the base or the key; Glide shows the placeholder while
        // loading and then swaps in the fetched image.
        Glide.with(imgView.getContext())
                .load(GcApiUrlsJvm.IMAGE_HANDLER_URL+player.getPlayerProfileData().getSquadImageKey())
                .placeholder(R.drawable.squad_placeholder)
                .into(imgView);
    }

    /**
     * A non-null knownName wins, even when it is empty; otherwise the first name and surname are
     * joined by one space, so null, Ana and Silva give Ana Silva. A null part is printed as the
     * text null by string concatenation.
     */
    public String getPlayerName () {

        if (knownName != null)
            return knownName;
        else
            return firstName + ' ' + surname ;
    }

    /**
     * Delegates to getPlayerName, so the TextView shows the same choice of known name or full
     * name; player must be non-null.
     */
    public static void setPlayerName (TextView textView, Player player) {
        textView.setText(player.getPlayerName());
    }

    /**
     * 
     * @return
     *     The birthPlace
     */
    public String getBirthPlace() {
        return birthPlace;
    }

    /**
     * 
     * @return
     *     The country
     */
    public String getCountry() {
        return country;
    }


    /**
     * Construct a name for display
     *
     * @return String
     */
    public String getDisplayName() {
        // Works like getPlayerName but falls back to the surname alone, so null, Ana and Silva
        // give Silva; returns null when both knownName and surname are null.
        if (knownName != null)
            return knownName;
        else
            return surname ;
    }


    /**
     * 
     * @return
     *     The dob
     */
    public String getDob() {
        return dob;
    }

    /**
     * 
     * @return
     *     The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * 
     * @return
     *     The height
     */
    public String getHeight() {
        return height;
    }

    /**
     * 
     * @return
     *     The imageSrc
     */
    public String getImageSrc() {
        return imageSrc;
    }

    /**
     * 
     * @return
     *     The importUTCDateTime
     */
    public String getImportUTCDateTime() {
        return importUTCDateTime;
    }


    /**
     *
     * @return
     *     The importUtcTimestamp
     */
    public float getImportUTCTimestamp() {
        // Returns 0 when neither Gson nor setImportUTCTimestamp has set it.
        return importUTCTimestamp;
    }

    /**
     * 
     * @return
     *     The joinDate
     */
    public String getJoinDate() {
        return joinDate;
    }

    /**
     * 
     * @return
     *     The knownName
     */
    public String getKnownName() {
        return knownName;
    }

    /**
     * 
     * @return
     *     The leaveDate
     */
    public String getLeaveDate() {
        return leaveDate;
    }

    /**
     * 
     * @return
     *     The onLoanFrom
     */
    public String getOnLoanFrom() {
        return onLoanFrom;
    }

    /**
     * 
     * @return
     *     The playerID
     */
    public String getPlayerID() {
        return playerID;
    }

    /**
     * 
     * @return
     *     The playerProfileData
     */
    public PlayerProfileData getPlayerProfileData() {
        // May return null; setPlayerImage checks for that before reading the squad image key.
        return playerProfileData;
    }

    /**
     * 
     * @return
     *     The playerStats
     */
    public PlayerStats getPlayerStats() {
        return playerStats;
    }

    /**
     * 
     * @return
     *     The position
     */
    public String getPosition() {
        return position;
    }

    /**
     *
     * @return
     *     The positionStats
     */
    public StatGroups getPositionStats() {
        // Holds the object parsed from the statGroups key, or null if that key is absent.
        return positionStats;
    }

    /**
     * 
     * @return
     *     The preferredFoot
     */
    public String getPreferredFoot() {
        return preferredFoot;
    }

    /**
     * 
     * @return
     *     The published
     */
    public Integer getPublished() {
        return published;
    }

    /**
     * 
     * @return
     *     The realPosition
     */
    public String getRealPosition() {
        return realPosition;
    }

    /**
     * 
     * @return
     *     The realPositionSide
     */
    public String getRealPositionSide() {
        return realPositionSide;
    }

    /**
     * 
     * @return
     *     The shirtNumber
     */
    public String getShirtNumber() {
        // Kept as a String, so ordering by it is textual and 10 sorts before 9.
        return shirtNumber;
    }

    /**
     * 
     * @return
     *     The shirtNumberOrder
     */
    public Integer getShirtNumberOrder() {
        return shirtNumberOrder;
    }

    /**
     * 
     * @return
     *     The surname
     */
    public String getSurname() {
        return surname;
    }

    /**
     * 
     * @return
     *     The weight
     */
    public String getWeight() {
        return weight;
    }

    /**
     * 
     * @return
     *     The selectedForPredication
     */
    public boolean isSelectedForPredication() {
        return selectedForPredication;
    }

    /**
     * 
     * @param birthPlace
     *     The birthPlace
     */
    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    /**
     * 
     * @param country
     *     The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * 
     * @param dob
     *     The dob
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * 
     * @param firstName
     *     The firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * 
     * @param height
     *     The height
     */
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * 
     * @param imageSrc
     *     The imageSrc
     */
    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    /**
     * 
     * @param importTimeStamp
     *     The importUTCDateTime
     */
    public void setImportUTCDateTime(String importTimeStamp) {
        // Only the date-time string is set here; importUTCTimestamp is not updated to match.
        this.importUTCDateTime = importTimeStamp;
    }

    /**
     * 
     * @param joinDate
     *     The joinDate
     */
    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    /**
     * 
     * @param knownName
     *     The knownName
     */
    public void setKnownName(String knownName) {
        this.knownName = knownName;
    }

    /**
     * 
     * @param leaveDate
     *     The leaveDate
     */
    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    /**
     * 
     * @param loan
     *     The loan
     */
    public void setLoan(Boolean loan) {
        // Null is accepted here and is read back as false by getLoan.
        this.loan = loan;
    }

    /**
     * 
     * @param onLoanFrom
     *     The onLoanFrom
     */
    public void setOnLoanFrom(String onLoanFrom) {
        this.onLoanFrom = onLoanFrom;
    }

    /**
     * 
     * @param playerID
     *     The playerID
     */
    public void setPlayerID(String playerID) {
        this.playerID = playerID;
    }

    /**
     * 
     * @param playerProfileData
     *     The playerProfileData
     */
    public void setPlayerProfileData(PlayerProfileData playerProfileData) {
        this.playerProfileData = playerProfileData;
    }

    /**
     * 
     * @param playerStats
     *     The playerStats
     */
    public void setPlayerStats(PlayerStats playerStats) {
        this.playerStats = playerStats;
    }

    /**
     * 
     * @param position
     *     The position
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     *
     * @param positionStats
     *     The statGroups
     */
    public void setPositionStats(StatGroups positionStats) {
        // Replaces the stat groups that getPositionStats returns; Gson writes this field to JSON
        // under the key statGroups.
        this.positionStats = positionStats;
    }

    /**
     * 
     * @param preferredFoot
     *     The preferredFoot
     */
    public void setPreferredFoot(String preferredFoot) {
        this.preferredFoot = preferredFoot;
    }

    /**
     * 
     * @param published
     *     The published
     */
    public void setPublished(Integer published) {
        this.published = published;
    }

    /**
     * 
     * @param realPosition
     *     The realPosition
     */
    public void setRealPosition(String realPosition) {
        this.realPosition = realPosition;
    }

    /**
     * 
     * @param realPositionSide
     *     The realPositionSide
     */
    public void setRealPositionSide(String realPositionSide) {
        this.realPositionSide = realPositionSide;
    }

    /**
     * 
     * @param selectedForPredication
     *     The selectedForPredication
     */
    public void setSelectedForPredication(boolean selectedForPredication) {
        this.selectedForPredication = selectedForPredication;
    }

    /**
     * 
     * @param shirtNumber
     *     The shirtNumber
     */
    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    /**
     * 
     * @param shirtNumberOrder
     *     The shirtNumberOrder
     */
    public void setShirtNumberOrder(Integer shirtNumberOrder) {
        this.shirtNumberOrder = shirtNumberOrder;
    }

    /**
     * 
     * @param surname
     *     The surname
     */
    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * 
     * @param weight
     *     The weight
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

}
