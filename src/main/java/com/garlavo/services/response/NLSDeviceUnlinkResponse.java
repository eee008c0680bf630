/*
 * Success means the code equals "unlinksuccess"; a null code just fails, since TextUtils.equals
 * compares nulls without throwing.
 */
package com.garlavo.services.response;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

public class NLSDeviceUnlinkResponse extends NLSAbsCodeResponse {

    @Override
    public boolean isSuccess() {
        return TextUtils.equals(getCode(), "unlinksuccess");
    }

    @Override
    public String getResultMsg() {
        return NLSUtil.getResultMsg("deviceunlink", getCode());
    }
}
