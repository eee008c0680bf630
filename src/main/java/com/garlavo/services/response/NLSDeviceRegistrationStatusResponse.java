/*
 * Reads the status of a pending device registration: the registration state from the code, and the
 * token and name by key. Messages come from the "deviceregistrationstatus" group.
 */
package com.garlavo.services.response;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

public class NLSDeviceRegistrationStatusResponse extends NLSAbsCodeResponse {

    @Override
    public boolean isSuccess() {
        return TextUtils.equals(getCode(),"registered");
    }

    @Override
    public String getResultMsg() {
        return NLSUtil.getResultMsg("deviceregistrationstatus",getCode());
    }

    /**
     * isSuccess, isPending and isExpired each compare the one code with a different literal, so at
     * most one of them is true. Any other code, or a null code, makes all three false.
     */
    public boolean isPending(){
        return TextUtils.equals(getCode(), "pending");
    }

    public boolean isExpired(){
        return TextUtils.equals(getCode(), "expired");
    }

    /**
     * The user’s JWT token
     */
    public String getToken() {
        return getString("token");
    }

    /**
     * The user’s name
     */
    public String getName() {
        return getString("name");
    }

}
