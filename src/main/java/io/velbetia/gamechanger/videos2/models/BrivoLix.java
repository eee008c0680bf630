/*
 * Holds one block of settings strings and values read from JSON by Gson. Each field has one getter
 * and there are no setters, so values change only through deserialization. Callers reach the whole
 * block through Videos2Config.getBrivoLix().
 */
package io.velbetia.gamechanger.videos2.models;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only Gson model of the BrivoLix settings block. Every field comes straight from JSON and
 * is null when its key is missing.
 */
public class BrivoLix {
    @SerializedName("categoryKey")
    private String categoryKey;

    @SerializedName("cloudMatrixAPI")
    private String cloudMatrixAPI;

    @SerializedName("cloudPayDomain")
    private String cloudPayDomain;

    @SerializedName("cloudPayTickets")
    private String cloudPayTickets;

    @SerializedName("emptyEntitlementFallback")
    private String emptyEntitlementFallback;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a string gives a
     * String, a number a Double, an object a map and an array a list. Callers must check the type
     * before casting, and the same holds for every other Object field here.
     */
    @SerializedName("mobileLiveAudioEntryID")
    private Object mobileLiveAudioEntryID;

    @SerializedName("mobileLiveVideoEntryID")
    private Object mobileLiveVideoEntryID;

    @SerializedName("mobileLiveVideoUiConf")
    private Object mobileLiveVideoUiConf;

    @SerializedName("mobileVideoOnDemandUiConf")
    private Object mobileVideoOnDemandUiConf;

    @SerializedName("partnerID")
    private String partnerID;

    /**
     * Typed Object while its neighbour streamPlayFeed is a String, so read it with the same type
     * check as the mobile fields above.
     */
    @SerializedName("streamPlayDomain")
    private Object streamPlayDomain;

    @SerializedName("streamPlayFeed")
    private String streamPlayFeed;

    @SerializedName("webLiveAudioEntryID")
    private String webLiveAudioEntryID;

    @SerializedName("webLiveAudioUiConf")
    private String webLiveAudioUiConf;

    @SerializedName("webLiveVideoEntryID")
    private String webLiveVideoEntryID;

    @SerializedName("webLiveVideoUiConf")
    private String webLiveVideoUiConf;

    @SerializedName("webVideoOnDemandUiConf")
    private String webVideoOnDemandUiConf;

    /**
     * Each getter returns its field as stored, with no default applied, so an absent key reaches
     * the caller as null.
     */
    public String getCategoryKey() {
        return categoryKey;
    }

    public String getCloudMatrixAPI() {
        return cloudMatrixAPI;
    }

    public String getCloudPayDomain() {
        return cloudPayDomain;
    }

    public String getCloudPayTickets() {
        return cloudPayTickets;
    }

    public String getEmptyEntitlementFallback() {
        return emptyEntitlementFallback;
    }

    /**
     * Returns the raw Object as Gson built it, possibly null; no conversion to String happens
     * here.
     */
    public Object getMobileLiveAudioEntryID() {
        return mobileLiveAudioEntryID;
    }

    public Object getMobileLiveVideoEntryID() {
        return mobileLiveVideoEntryID;
    }

    public Object getMobileLiveVideoUiConf() {
        return mobileLiveVideoUiConf;
    }

    public Object getMobileVideoOnDemandUiConf() {
        return mobileVideoOnDemandUiConf;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public Object getStreamPlayDomain() {
        return streamPlayDomain;
    }

    public String getStreamPlayFeed() {
        return streamPlayFeed;
    }

    public String getWebLiveAudioEntryID() {
        return webLiveAudioEntryID;
    }

    public String getWebLiveAudioUiConf() {
        return webLiveAudioUiConf;
    }

    public String getWebLiveVideoEntryID() {
        return webLiveVideoEntryID;
    }

    public String getWebLiveVideoUiConf() {
        return webLiveVideoUiConf;
    }

    public String getWebVideoOnDemandUiConf() {
        return webVideoOnDemandUiConf;
    }
}
