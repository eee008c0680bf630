package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one penalty event; all fields are strings, and none are parsed or validated here.
 */
public class Penalty implements Serializable {

    /**
     * Fixed so that stored instances stay readable after fields change; altering it breaks
     * deserialization of previously saved objects.
     */
    private static final long serialVersionUID = -1168014888703393802L;
    @SerializedName("eventID")
    @Expose
    private String eventID;
    @SerializedName("eventNumber")
    @Expose
    private String eventNumber;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * knownName, firstName and surname are separate and each may be null; choosing which name to
     * display is left to callers.
     */
    @SerializedName("knownName")
    @Expose
    private String knownName;
    /**
     * Outcome is a free string; this class does not restrict it to known values.
     */
    @SerializedName("outcome")
    @Expose
    private String outcome;
    @SerializedName("playerID")
    @Expose
    private String playerID;
    @SerializedName("surname")
    @Expose
    private String surname;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * The key here is lowercase "timestamp", unlike the "timeStamp" key in Goal; the two models
     * must not be unified without keeping each key.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    /**
     * The key is "uID" with that casing; the getter and setter use getUID and setUID, so
     * bean-style tools see the property as "UID".
     */
    @SerializedName("uID")
    @Expose
    private String uID;

    /**
     * @return The eventID
     */
    public String getEventID() {
        return eventID;
    }

    /**
     * @return The eventNumber
     */
    public String getEventNumber() {
        return eventNumber;
    }

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @return The knownName
     */
    public String getKnownName() {
        return knownName;
    }

    /**
     * @return The outcome
     */
    public String getOutcome() {
        return outcome;
    }

    /**
     * @return The playerID
     */
    public String getPlayerID() {
        return playerID;
    }

    /**
     * @return The surname
     */
    public String getSurname() {
        return surname;
    }

    /**
     * @return The time
     */
    public String getTime() {
        return time;
    }

    /**
     * @return The timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * @return The uID
     */
    public String getUID() {
        return uID;
    }

    /**
     * @param eventID The eventID
     */
    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    /**
     * @param eventNumber The eventNumber
     */
    public void setEventNumber(String eventNumber) {
        this.eventNumber = eventNumber;
    }

    /**
     * @param firstName The firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @param knownName The knownName
     */
    public void setKnownName(String knownName) {
        this.knownName = knownName;
    }

    /**
     * @param outcome The outcome
     */
    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    /**
     * @param playerID The playerID
     */
    public void setPlayerID(String playerID) {
        this.playerID = playerID;
    }

    /**
     * @param surname The surname
     */
    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * @param time The time
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @param timestamp The timestamp
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @param uID The uID
     */
    public void setUID(String uID) {
        this.uID = uID;
    }

}
