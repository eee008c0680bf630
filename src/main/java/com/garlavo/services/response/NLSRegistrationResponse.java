/*
 * Success requires the code "registersuccess"; a null code fails quietly through TextUtils.equals,
 * and the "register" group never affects the message.
 */
package com.garlavo.services.response;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

public class NLSRegistrationResponse extends NLSAbsCodeResponse {

    @Override
    public boolean isSuccess() {
        return TextUtils.equals(getCode(), "registersuccess");
    }

    @Override
    public String getResultMsg() {
        return NLSUtil.getResultMsg("register", getCode());
    }
}
