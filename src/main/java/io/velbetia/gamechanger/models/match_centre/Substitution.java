package io.velbetia.gamechanger.models.match_centre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Details of a substitution
 */
public class Substitution implements Serializable {

	/**
	 * A fixed serialVersionUID keeps Java-serialized instances readable after compatible field
	 * changes. Change it only when old serialized data should be rejected.
	 */
	private static final long serialVersionUID = 7614572089834332364L;

	/* Period of the match */
	@SerializedName("period")
	@Expose
	private String period;
	/* Time of substitution */
	@SerializedName("time")
	@Expose
	private String time;
	/* Timestamp */
	@SerializedName("timeStamp")
	@Expose
	private String timeStamp;
	/* Minute of substitution */
	@SerializedName("min")
	@Expose
	private String min;
	/* Second of substitution  */
	@SerializedName("sec")
	@Expose
	private String sec;
	/* Unique event id */
	@SerializedName("eventID")
	@Expose
	private String eventID;
	/* The unique event number */
	@SerializedName("eventNumber")
	@Expose
	private String eventNumber;
	/* The unique player id of the substituted player who came on */
	@SerializedName("subOn")
	@Expose
	private String subOn;
	/* The first name of the substituted player who came on */
	@SerializedName("subOnFirstName")
	@Expose
	private String subOnFirstName;
	/* The known name of the substituted player who came on */
	@SerializedName("subOnKnownName")
	@Expose
	private String subOnKnownName;
	/* The last name of the substituted player who came on */
	@SerializedName("subOnSurname")
	@Expose
	private String subOnSurname;
	/* The unique player id of the substituted player who went off */
	@SerializedName("subOff")
	@Expose
	private String subOff;
	/* The first name of the substituted player who went off */
	@SerializedName("subOffFirstName")
	@Expose
	private String subOffFirstName;
	/* The known name of the substituted player who went off */
	@SerializedName("subOffKnownName")
	@Expose
	private String subOffKnownName;
	/* The last name of the substituted player who went off */
	@SerializedName("subOffSurname")
	@Expose
	private String subOffSurname;
	/* The position of the substituted player who came on */
	@SerializedName("substitutePosition")
	@Expose
	private String substitutePosition;
	/* Reason of substitution */
	@SerializedName("reason")
	@Expose
	private String reason;
	/**
	 * uID has no comment of its own in the source; it is mapped from the "uID" JSON key.
	 */
	@SerializedName("uID")
	@Expose
	private String uID;
	
	
	public String getEventID() {
		return eventID;
	}

	public String getEventNumber() {
		return eventNumber;
	}

	/**
	 * Minute and second arrive as strings, not numbers. Callers must parse them and handle null or
	 * non-numeric text.
	 */
	public String getMin() {
		return min;
	}

	public String getPeriod() {
		return period;
	}

	public String getReason() {
		return reason;
	}

	public String getSec() {
		return sec;
	}

	/**
	 * subOff and subOn hold player ids. The separate first, known and surname fields are not
	 * derived from them, and any of them may be null if missing from the JSON.
	 */
	public String getSubOff() {
		return subOff;
	}

	public String getSubOffFirstName() {
		return subOffFirstName;
	}

	public String getSubOffKnownName() {
		return subOffKnownName;
	}

	public String getSubOffSurname() {
		return subOffSurname;
	}

	public String getSubOn() {
		return subOn;
	}

	public String getSubOnFirstName() {
		return subOnFirstName;
	}

	public String getSubOnKnownName() {
		return subOnKnownName;
	}

	public String getSubOnSurname() {
		return subOnSurname;
	}

	public String getSubstitutePosition() {
		return substitutePosition;
	}

	public String getTime() {
		return time;
	}

	/**
	 * timeStamp is an unparsed string. This class applies no format or time zone to it.
	 */
	public String getTimeStamp() {
		return timeStamp;
	}

	public String getUID() {
		return uID;
	}
	/**
	 * Setters store the value unchanged, including null.
	 */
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
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setSec(String sec) {
		this.sec = sec;
	}
	public void setSubOff(String subOff) {
		this.subOff = subOff;
	}
	public void setSubOffFirstName(String subOffFirstName) {
		this.subOffFirstName = subOffFirstName;
	}
	public void setSubOffKnownName(String subOffKnownName) {
		this.subOffKnownName = subOffKnownName;
	}
	public void setSubOffSurname(String subOffSurname) {
		this.subOffSurname = subOffSurname;
	}
	public void setSubOn(String subOn) {
		this.subOn = subOn;
	}
	public void setSubOnFirstName(String subOnFirstName) {
		this.subOnFirstName = subOnFirstName;
	}
	public void setSubOnKnownName(String subOnKnownName) {
		this.subOnKnownName = subOnKnownName;
	}
	public void setSubOnSurname(String subOnSurname) {
		this.subOnSurname = subOnSurname;
	}
	public void setSubstitutePosition(String substitutePosition) {
		this.substitutePosition = substitutePosition;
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
