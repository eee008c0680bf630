package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one goal event; every field is kept as a String, so numeric-looking values such
 * as min, sec and period are never parsed here and callers must convert them.
 */
public class Goal implements Serializable {

    /**
     * Fixed so that instances serialized by this class can still be read back after fields are
     * added; changing it makes previously stored objects fail to deserialize.
     */
    private static final long serialVersionUID = 4735181099291598930L;

    @SerializedName("eventID")
    @Expose
    private String eventID;
    @SerializedName("eventNumber")
    @Expose
    private String eventNumber;
    /**
     * Null when the JSON omits the key, so callers must handle a goal with no assist.
     */
    @SerializedName("goalAssistPlayerID")
    @Expose
    private String goalAssistPlayerID;
    /**
     * Minute and second arrive as separate strings alongside time and timeStamp; no consistency
     * between them is checked here.
     */
    @SerializedName("min")
    @Expose
    private String min;
    @SerializedName("period")
    @Expose
    private String period;
    @SerializedName("playerID")
    @Expose
    private String playerID;
    @SerializedName("sec")
    @Expose
    private String sec;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;
    @SerializedName("type")
    @Expose
    private String type;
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
     * @return The goalAssistPlayerID
     */
    public String getGoalAssistPlayerID() {
        return goalAssistPlayerID;
    }

    /**
     * @return The min
     */
    public String getMin() {
        return min;
    }

    /**
     * @return The period
     */
    public String getPeriod() {
        return period;
    }

    /**
     * @return The playerID
     */
    public String getPlayerID() {
        return playerID;
    }

    /**
     * @return The sec
     */
    public String getSec() {
        return sec;
    }

    /**
     * @return The time
     */
    public String getTime() {
        return time;
    }

    /**
     * @return The timeStamp
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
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
     * @param goalAssistPlayerID The goalAssistPlayerID
     */
    public void setGoalAssistPlayerID(String goalAssistPlayerID) {
        this.goalAssistPlayerID = goalAssistPlayerID;
    }

    /**
     * @param min The min
     */
    public void setMin(String min) {
        this.min = min;
    }

    /**
     * @param period The period
     */
    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * @param playerID The playerID
     */
    public void setPlayerID(String playerID) {
        this.playerID = playerID;
    }

    /**
     * @param sec The sec
     */
    public void setSec(String sec) {
        this.sec = sec;
    }

    /**
     * @param time The time
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * @param timeStamp The timeStamp
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @param uID The uID
     */
    public void setUID(String uID) {
        this.uID = uID;
    }

}
