/*
 * Treats a credit application as successful only when the response code is exactly
 * "subscribedsuccess", and looks up its message under the "applycredit" group.
 */
package com.garlavo.services.response;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

public class NLSApplyPPVCreditResponse extends NLSAbsCodeResponse
{
    @Override
    public boolean isSuccess() {
        return TextUtils.equals(getCode(),"subscribedsuccess");
    }

    @Override
    public String getResultMsg() {
        return NLSUtil.getResultMsg("applycredit" ,getCode());
    }
}
