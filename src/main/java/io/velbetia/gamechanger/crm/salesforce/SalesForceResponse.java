/*
 * Holds one record that Gson decodes from JSON, with each @SerializedName annotation mapping an
 * external key onto a field, and lets callers read or overwrite every field through getters and
 * setters. Three segment blocks are stored as Gson JsonObject trees and handed out as freshly
 * parsed org.json JSONObject copies, so readers get the org.json API while the stored tree stays
 * unchanged. The remaining fields are plain values with matching accessor pairs, and no method
 * depends on another or on the order of calls.
 */
package io.velbetia.gamechanger.crm.salesforce;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class SalesForceResponse implements Serializable {

    /**
     * Fixed serialization version, so Java serialization keeps matching this class across edits
     * instead of relying on an identifier computed from its members.
     */
    private static final long serialVersionUID = -6805420501279479832L;
    @SerializedName("BaseSegments")
    public JsonObject BaseSegments;
    @SerializedName("RegionalSegments")
    public JsonObject RegionalSegments;
    @SerializedName("AttitudinalSegments")
    public JsonObject AttitudinalSegments;
    /**
     * Converts by writing the Gson tree to text and parsing that text with org.json, so each call
     * returns a new object and edits to it never reach BaseSegments. It returns null both when the
     * field is null and when parsing throws (after printing the stack trace), so callers cannot
     * tell an absent block from an unreadable one.
     */
    public JSONObject getBaseSegments() {
        try {
            if(BaseSegments !=null)
                return new JSONObject(BaseSegments.toString());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Uses the same text round trip as getBaseSegments: a null field and a parse failure both
     * yield null, and each call builds a separate JSONObject.
     */
    public JSONObject getRegionalSegments() {
        try {
            if(RegionalSegments !=null)
                return new JSONObject(RegionalSegments.toString());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The returned object is a detached copy, so any change to it must be written back through
     * setAttitudinalSegments before later reads will see it.
     */
    public JSONObject getAttitudinalSegments() {
        try {
            if(AttitudinalSegments !=null)
                return new JSONObject(AttitudinalSegments.toString());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the caller's tree by reference, so later changes to that JsonObject show up in the
     * next copy that getBaseSegments builds.
     */
    public void setBaseSegments(JsonObject object) {
        BaseSegments = object;
    }

    public void setRegionalSegments(JsonObject object) {
        RegionalSegments = object;
    }

    public void setAttitudinalSegments(JsonObject object) {
        AttitudinalSegments = object;
    }


    @SerializedName("SSO_Id__c")
    @Expose
    private String sSOIdC;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Flags and counts use boxed Boolean and Integer, so a key absent from the JSON stays null
     * instead of turning into false or 0.
     */
    @SerializedName("Apple_iPad__c")
    @Expose
    private Boolean appleIPadC;
    @SerializedName("Number_of_Videos_Watched__c")
    @Expose
    private Integer numberOfVideosWatchedC;
    @SerializedName("Number_of_Commentary_Listens__c")
    @Expose
    private Integer numberOfCommentaryListensC;
    @SerializedName("Number_of_Womens_Content_Accessed__c")
    @Expose
    private Integer numberOfWomensContentAccessedC;
    /**
     * Dates stay as the raw text from the JSON; nothing here parses or checks their format.
     */
    @SerializedName("Date_App_Last_Accessed__c")
    @Expose
    private String dateAppLastAccessedC;
    @SerializedName("Favourite_Player__c")
    @Expose
    private String favouritePlayerC;
    @SerializedName("Apple_iPhone__c")
    @Expose
    private Boolean appleIPhoneC;
    @SerializedName("Device_Usage_Summary__c")
    @Expose
    private String deviceUsageSummaryC;
    @SerializedName("Apple_iPhone_Last_Accessed__c")
    @Expose
    private String appleIPhoneLastAccessedC;
    @SerializedName("LastModifiedDate")
    @Expose
    private String lastModifiedDate;
    @SerializedName("Android_Phone__c")
    @Expose
    private Boolean androidPhoneC;
    @SerializedName("Apple_iPad_Last_Accessed__c")
    @Expose
    private String appleIPadLastAccessedC;
    @SerializedName("Android_Phone_Last_Accessed__c")
    @Expose
    private String androidPhoneLastAccessedC;
    @SerializedName("Number_of_Articles_Read__c")
    @Expose
    private Integer numberOfArticlesReadC;

    /**
     * Each accessor below only reads or assigns its field, with no validation, so null passes
     * through in both directions.
     */
    public String getSSOIdC() {
        return sSOIdC;
    }

    public void setSSOIdC(String sSOIdC) {
        this.sSOIdC = sSOIdC;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getAppleIPadC() {
        return appleIPadC;
    }

    public void setAppleIPadC(Boolean appleIPadC) {
        this.appleIPadC = appleIPadC;
    }

    public Integer getNumberOfVideosWatchedC() {
        return numberOfVideosWatchedC;
    }

    public void setNumberOfVideosWatchedC(Integer numberOfVideosWatchedC) {
        this.numberOfVideosWatchedC = numberOfVideosWatchedC;
    }

    public Integer getNumberOfCommentaryListensC() {
        return numberOfCommentaryListensC;
    }

    public void setNumberOfCommentaryListensC(Integer numberOfCommentaryListensC) {
        this.numberOfCommentaryListensC = numberOfCommentaryListensC;
    }

    public Integer getNumberOfWomensContentAccessedC() {
        return numberOfWomensContentAccessedC;
    }

    public void setNumberOfWomensContentAccessedC(Integer numberOfWomensContentAccessedC) {
        this.numberOfWomensContentAccessedC = numberOfWomensContentAccessedC;
    }

    public String getDateAppLastAccessedC() {
        return dateAppLastAccessedC;
    }

    public void setDateAppLastAccessedC(String dateAppLastAccessedC) {
        this.dateAppLastAccessedC = dateAppLastAccessedC;
    }

    public String getFavouritePlayerC() {
        return favouritePlayerC;
    }

    public void setFavouritePlayerC(String favouritePlayerC) {
        this.favouritePlayerC = favouritePlayerC;
    }

    public Boolean getAppleIPhoneC() {
        return appleIPhoneC;
    }

    public void setAppleIPhoneC(Boolean appleIPhoneC) {
        this.appleIPhoneC = appleIPhoneC;
    }

    public String getDeviceUsageSummaryC() {
        return deviceUsageSummaryC;
    }

    public void setDeviceUsageSummaryC(String deviceUsageSummaryC) {
        this.deviceUsageSummaryC = deviceUsageSummaryC;
    }

    public String getAppleIPhoneLastAccessedC() {
        return appleIPhoneLastAccessedC;
    }

    public void setAppleIPhoneLastAccessedC(String appleIPhoneLastAccessedC) {
        this.appleIPhoneLastAccessedC = appleIPhoneLastAccessedC;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Boolean getAndroidPhoneC() {
        return androidPhoneC;
    }

    public void setAndroidPhoneC(Boolean androidPhoneC) {
        this.androidPhoneC = androidPhoneC;
    }

    public String getAppleIPadLastAccessedC() {
        return appleIPadLastAccessedC;
    }

    public void setAppleIPadLastAccessedC(String appleIPadLastAccessedC) {
        this.appleIPadLastAccessedC = appleIPadLastAccessedC;
    }

    public String getAndroidPhoneLastAccessedC() {
        return androidPhoneLastAccessedC;
    }

    public void setAndroidPhoneLastAccessedC(String androidPhoneLastAccessedC) {
        this.androidPhoneLastAccessedC = androidPhoneLastAccessedC;
    }

    public Integer getNumberOfArticlesReadC() {
        return numberOfArticlesReadC;
    }

    public void setNumberOfArticlesReadC(Integer numberOfArticlesReadC) {
        this.numberOfArticlesReadC = numberOfArticlesReadC;
    }

}
