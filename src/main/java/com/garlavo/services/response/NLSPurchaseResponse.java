/*
 * Success means the code equals "purchasesuccess"; a null code counts as failure without throwing,
 * and the message ignores the "purchase" group.
 */
package com.garlavo.services.response;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

public class NLSPurchaseResponse extends NLSAbsCodeResponse {

    @Override
    public boolean isSuccess() {
        return TextUtils.equals(getCode(), "purchasesuccess");
    }

    @Override
    public String getResultMsg() {
        return NLSUtil.getResultMsg("purchase", getCode());
    }
}
