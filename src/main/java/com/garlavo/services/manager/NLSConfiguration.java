/*
 * Holds the service settings, keyed by id in insertion order, and turns them into server URLs,
 * poll intervals in milliseconds and app flags. Each getter finds its setting through getSetting
 * and then reads either the setting's url or one of its string params. When a setting is absent,
 * URL getters return null while interval and flag getters fall back to fixed defaults. These
 * defaults differ per flag, so a missing app-settings entry does not mean every flag is false.
 */
package com.garlavo.services.manager;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NLSConfiguration implements Serializable {

    private static final long serialVersionUID = 8643532009973132424L;
    /**
     * Kept in seconds; the interval getters multiply by a long 1000, so the millisecond result is
     * computed in long arithmetic (300 becomes 300000).
     */
    private static final int DEFAULT_SESSION_POLL_SECONDS = 300;

    public static final String NL_APP_SETTINGS = "nl.app.settings";
    public static final String NL_SERVICE_EPG = "nl.service.epg";
    public static final String NL_SERVICE_APP = "nl.service.app";
    public static final String NL_SERVICE_INTERVAL = "nl.service.interval";
    public static final String NL_SERVICE_SIGNATUREVALIDATION = "nl.service.signaturevalidation";
    public static final String NL_SERVICE_PERSONALIZATION = "nl.service.personalization";

    LinkedHashMap<String, NLSSetting> settings;
    List<NLSSettingListener> settingListeners;

    public NLSConfiguration(LinkedHashMap<String, NLSSetting> settings) {
        this.settings = settings;
    }

    public String getLocServer() {
        NLSSetting sapp = getSetting(NL_SERVICE_APP);
        if (sapp != null) {
            return sapp.getUrl();
        }
        return null;
    }

    /**
     * This method is deprecated, please use getLocServer() instead.
     */
    @Deprecated
    public String getLocServerSecure() {
        return getLocServer();
    }

    public String getLocPersonalizationServer() {
        NLSSetting sapp = getSetting(NL_SERVICE_PERSONALIZATION);
        if (sapp != null) {
            return sapp.getUrl();
        }
        return null;
    }

    public String getLocServerSignatureValidation() {
        NLSSetting sapp = getSetting(NL_SERVICE_SIGNATUREVALIDATION);
        // The URL is returned only when the setting exists and is enabled, so a disabled
        // signature-validation setting looks the same to callers as a missing one.
        if (sapp != null && sapp.isEnable()) {
            return sapp.getUrl();
        }
        return null;
    }

    /**
     * @return The session poll time in milliseconds
     */
    public long getSessionPollInterval() {
        NLSSetting interval = getSetting(NL_SERVICE_INTERVAL);
        if (interval == null) {
            return DEFAULT_SESSION_POLL_SECONDS * 1000l;
        }
        // getIntParam falls back to 300 when "sessionPoll" is missing or not a number, so "abc"
        // gives 300000 ms and "60" gives 60000 ms.
        return interval.getIntParam("sessionPoll", DEFAULT_SESSION_POLL_SECONDS) * 1000l;
    }

    /**
     * @return The access token poll time in milliseconds
     */
    public long getAccessTokenInterval() {
        NLSSetting interval = getSetting(NL_SERVICE_INTERVAL);
        if (interval == null) {
            // 90 minutes in milliseconds: 90 * 60 * 1000 = 5,400,000.
            return 90 * 60 * 1000l;
        }
        return interval.getIntParam("accessToken", 90 * 60) * 1000l;
    }

    public boolean isUseAdobePassSessionPolling() {
        NLSSetting interval = getSetting(NL_APP_SETTINGS);
        if (interval == null) {
            // Without app settings, Adobe session polling is off, yet isDebugLog below returns
            // true in the same case.
            return false;
        }
        return interval.getBooleanParam("adobeSessionPoll");
    }

    public boolean isDebugLog() {
        NLSSetting interval = getSetting(NL_APP_SETTINGS);
        if (interval == null) {
            return true;
        }
        // Once app settings exist, a missing "debugLog" param parses as false, so debug logging
        // flips from on to off.
        return interval.getBooleanParam("debugLog");
    }

    public Map<String, NLSSetting> getSettings() {
        // Returns the held map itself, so changes made through it are seen by every getter here.
        return settings;
    }

    public NLSSetting getSetting(String nlid) {
        // A null or empty map gives null for any id, which each getter then treats as "setting
        // absent".
        if (settings == null || settings.isEmpty()) {
            return null;
        }
        return settings.get(nlid);
    }

}
