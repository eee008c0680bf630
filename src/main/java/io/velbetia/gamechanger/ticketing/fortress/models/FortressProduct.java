/*
 * Describes one product, with its code, title, teams, type and dates, as Gson reads it from JSON.
 * AggregatedTicketInfo holds one as its matched product. Every field is tied to a JSON key by
 * @SerializedName and marked with @Expose. All dates and times stay as raw strings.
 */
package io.velbetia.gamechanger.ticketing.fortress.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing a
 * member changes it, and instances serialized earlier can then no longer be read.
 */
public class FortressProduct implements Serializable
{

    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The key is "eventTypeId", while AggregatedTicketInfo reads "eventTypeID". Gson keys are
     * case-sensitive, so each class needs its own exact spelling.
     */
    @SerializedName("eventTypeId")
    @Expose
    private Integer eventTypeId;
    /**
     * This code is the product's identifier, kept as a String.
     */
    @SerializedName("prD_Code")
    @Expose
    private String prDCode;
    /**
     * Kept as an unparsed string, so comparing dates means parsing them first.
     */
    @SerializedName("prD_ExpiryDate")
    @Expose
    private String prDExpiryDate;
    /**
     * Typed Object, so Gson yields null, a String, a Double or a map, depending on the JSON. A
     * number arrives as a Double, not an Integer.
     */
    @SerializedName("prD_GameNumber")
    @Expose
    private Object prDGameNumber;
    @SerializedName("prD_GameType")
    @Expose
    private Object prDGameType;
    @SerializedName("prD_PrintTime")
    @Expose
    private String prDPrintTime;
    @SerializedName("prD_SeasonId")
    @Expose
    private Integer prDSeasonId;
    @SerializedName("prD_Teams")
    @Expose
    private String prDTeams;
    @SerializedName("prD_Title")
    @Expose
    private String prDTitle;
    @SerializedName("prD_Type")
    @Expose
    private String prDType;
    /**
     * Boxed, so an absent key leaves null instead of 0.
     */
    @SerializedName("prD_TypeId")
    @Expose
    private Integer prDTypeId;
    @SerializedName("prD_TypeName")
    @Expose
    private String prDTypeName;
    @SerializedName("prD_ValidDate")
    @Expose
    private String prDValidDate;

    public String getDescription() {
        return description;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public String getPrDCode() {
        return prDCode;
    }

    public String getPrDExpiryDate() {
        return prDExpiryDate;
    }

    /**
     * Returns whatever type Gson chose for the JSON value, so callers must check it with
     * instanceof.
     */
    public Object getPrDGameNumber() {
        return prDGameNumber;
    }

    public Object getPrDGameType() {
        return prDGameType;
    }

    public String getPrDPrintTime() {
        return prDPrintTime;
    }

    public Integer getPrDSeasonId() {
        return prDSeasonId;
    }

    public String getPrDTeams() {
        return prDTeams;
    }

    public String getPrDTitle() {
        return prDTitle;
    }

    public String getPrDType() {
        return prDType;
    }

    public Integer getPrDTypeId() {
        return prDTypeId;
    }

    public String getPrDTypeName() {
        return prDTypeName;
    }

    /**
     * Same key as AggregatedTicketInfo's "prD_ValidDate", and likewise not parsed.
     */
    public String getPrDValidDate() {
        return prDValidDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setPrDCode(String prDCode) {
        this.prDCode = prDCode;
    }

    public void setPrDExpiryDate(String prDExpiryDate) {
        this.prDExpiryDate = prDExpiryDate;
    }

    public void setPrDGameNumber(Object prDGameNumber) {
        this.prDGameNumber = prDGameNumber;
    }

    public void setPrDGameType(Object prDGameType) {
        this.prDGameType = prDGameType;
    }

    public void setPrDPrintTime(String prDPrintTime) {
        this.prDPrintTime = prDPrintTime;
    }

    public void setPrDSeasonId(Integer prDSeasonId) {
        this.prDSeasonId = prDSeasonId;
    }

    public void setPrDTeams(String prDTeams) {
        this.prDTeams = prDTeams;
    }

    public void setPrDTitle(String prDTitle) {
        this.prDTitle = prDTitle;
    }

    public void setPrDType(String prDType) {
        this.prDType = prDType;
    }

    public void setPrDTypeId(Integer prDTypeId) {
        this.prDTypeId = prDTypeId;
    }

    public void setPrDTypeName(String prDTypeName) {
        this.prDTypeName = prDTypeName;
    }

    public void setPrDValidDate(String prDValidDate) {
        this.prDValidDate = prDValidDate;
    }

}
