/*
 * Holds one card event from a match feed, bound by Gson to the JSON keys named in each
 * @SerializedName and reached through plain getters and setters. Every field is a String,
 * including minute, second and event number. Callers that sort or compare events must therefore
 * parse them first, e.g. Integer.parseInt(getMin()), and handle null when a key is absent.
 * Instances are Java-serializable under the fixed serialVersionUID.
 */
package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Booking implements Serializable {
    /**
     * Changing this makes bookings serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4612311146170564503L;

    @Expose
    @SerializedName("eventNumber")
    private String eventNumber;
    /**
     * min and sec are text, so comparing them as strings orders "9" after "10". Ordering must
     * parse them as numbers.
     */
    @Expose
    @SerializedName("min")
    private String min;
    @Expose
    @SerializedName("sec")
    private String sec;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("period")
    private String period;
    @Expose
    @SerializedName("reason")
    private String reason;
    @Expose
    @SerializedName("playerID")
    private String playerID;
    @Expose
    @SerializedName("card")
    private String card;
    @Expose
    @SerializedName("cardType")
    private String cardType;
    @Expose
    @SerializedName("eventID")
    private String eventID;
    @Expose
    @SerializedName("timeStamp")
    private String timeStamp;
    /**
     * The key is matched case-sensitively, so a feed sending "uid" instead of "uID" leaves this
     * null.
     */
    @Expose
    @SerializedName("uID")
    private String uID;

    public String getCard() {
        return card;
    }

    public String getCardType() {
        return cardType;
    }

    public String getEventID() {
        return eventID;
    }

    public String getEventNumber() {
        return eventNumber;
    }

    public String getMin() {
        return min;
    }

    public String getPeriod() {
        return period;
    }

    public String getPlayerID() {
        return playerID;
    }

    public String getReason() {
        return reason;
    }

    public String getSec() {
        return sec;
    }

    public String getTime() {
        return time;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getUID() {
        return uID;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public void setEventNumber(String eventNumber) {
        this.eventNumber = eventNumber;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPlayerID(String playerID) {
        this.playerID = playerID;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUID(String uID) {
        this.uID = uID;
    }
}
