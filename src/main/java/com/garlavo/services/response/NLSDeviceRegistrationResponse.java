/*
 * Reads a device registration reply. Success means the code equals "registered", and messages come
 * from the "deviceregistration" group. The registration code, ttl and interval are looked up by
 * key through the inherited helpers, and -1 is passed with the key for both int values.
 */
package com.garlavo.services.response;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

public class NLSDeviceRegistrationResponse extends NLSAbsCodeResponse {
    @Override
    public boolean isSuccess() {
        return TextUtils.equals(getCode(), "registered");
    }

    @Override
    public String getResultMsg() {
        return NLSUtil.getResultMsg("deviceregistration", getCode());
    }

    /**
     * Registration Code
     */
    public String getRegCode() {
        return getString("regCode");
    }

    /**
     * Time To Live
     */
    public int getTTL() {
        return getInt("ttl", -1);
    }


    /**
     * Device Registration Status Check Interval
     */
    public int getInterval() {
        return getInt("interval", -1);
    }

}
